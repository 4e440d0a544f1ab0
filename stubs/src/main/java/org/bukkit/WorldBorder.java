/*
 * Stand-in for the Bukkit API (the host server, which is not rebuilt here): a square border around
 * a center.
 */
package org.bukkit;

public class WorldBorder {

    private final World world;
    private double size = 59999968;
    private double centerX;
    private double centerZ;

    WorldBorder(World world) {
        this.world = world;
    }

    public double getSize() {
        return size;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public Location getCenter() {
        return new Location(world, centerX, 0, centerZ);
    }

    public void setCenter(double x, double z) {
        centerX = x;
        centerZ = z;
    }
}
