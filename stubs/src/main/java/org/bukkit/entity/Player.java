/*
 * Stand-in for the Bukkit API.
 */
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;

public class Player extends OfflinePlayer {

    private Location respawnLocation;

    public Player(UUID uuid, String name) {
        super(uuid, name);
    }

    public Location getRespawnLocation() {
        return respawnLocation;
    }

    public Location getBedSpawnLocation() {
        return respawnLocation;
    }

    public void setRespawnLocation(Location location) {
        respawnLocation = location;
    }
}
