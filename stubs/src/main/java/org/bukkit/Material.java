/*
 * Stand-in for the Bukkit API (the host server, which is not rebuilt here).
 */
package org.bukkit;

public enum Material {
    AIR,
    STONE,
    WATER,
    LAVA
}
