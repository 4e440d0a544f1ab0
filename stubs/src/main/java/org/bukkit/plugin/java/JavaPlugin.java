/*
 * Stand-in for the Bukkit API.
 */
package org.bukkit.plugin.java;

import java.util.logging.Logger;

/**
 * Constructible directly here; Bukkit's JavaPlugin throws unless loaded by its plugin class
 * loader.
 */
public abstract class JavaPlugin {

    private final Logger logger = Logger.getLogger(getClass().getName());

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Logger getLogger() {
        return logger;
    }
}
