/*
 * Logging with String.format onto the plug-in's logger.
 */
package org.norlanex.multiverse.core.utils;

import java.util.logging.Logger;

/**
 * All callers share one static logger; setLogger swaps it for every later call, from any class.
 */
public final class CoreLogging {

    private static Logger logger = Logger.getLogger(CoreLogging.class.getName());

    public static void setLogger(Logger pluginLogger) {
        logger = pluginLogger;
    }

    public static void fine(String format, Object... args) {
        // The supplier defers String.format until the logger accepts the level, so a disabled FINE
        // or FINER costs no formatting.
        logger.fine(() -> String.format(format, args));
    }

    public static void finer(String format, Object... args) {
        logger.finer(() -> String.format(format, args));
    }

    private CoreLogging() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
