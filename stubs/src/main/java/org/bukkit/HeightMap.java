/*
 * Stand-in for the Bukkit API.
 */
package org.bukkit;

public enum HeightMap {
    MOTION_BLOCKING
}
