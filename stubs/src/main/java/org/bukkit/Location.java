/*
 * Stand-in for the Bukkit API.
 */
package org.bukkit;

import org.bukkit.block.Block;

/**
 * Immutable, unlike Bukkit's Location with setters.
 */
public record Location(World getWorld, double getX, double getY, double getZ, float getYaw, float getPitch) {

    public int getBlockX() {
        return (int) Math.floor(getX);
    }

    public int getBlockZ() {
        return (int) Math.floor(getZ);
    }

    public Block getBlock() {
        return getWorld.getBlockAt(getBlockX(), (int) Math.floor(getY), getBlockZ());
    }
}
