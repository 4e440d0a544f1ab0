/*
 * Reflection checks for members that differ across server versions.
 */
package org.norlanex.multiverse.core.utils;

import java.util.Arrays;

public final class ReflectHelper {

    public static boolean hasMethod(Class<?> clazz, String methodName) {
        // Matches by name alone over public methods, inherited ones included, so any overload
        // counts whatever its parameters; a name no public method has gives false.
        return Arrays.stream(clazz.getMethods()).anyMatch(method -> method.getName().equals(methodName));
    }

    private ReflectHelper() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
