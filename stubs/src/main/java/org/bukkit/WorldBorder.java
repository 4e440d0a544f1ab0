/*
 * Stand-in for the Bukkit API.
 */
package org.bukkit;

public class WorldBorder {

    private double size = 59999968;
    private final Location center = new Location(null, 0, 0, 0, 0, 0);

    public double getSize() {
        return size;
    }

    public void setSize(double size) {
        this.size = size;
    }

    /**
     * Fixed at the origin, unlike Bukkit.
     */
    public Location getCenter() {
        return center;
    }
}
