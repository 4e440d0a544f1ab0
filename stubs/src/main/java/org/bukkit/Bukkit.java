/*
 * Stand-in for the Bukkit API.
 */
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Player;

public final class Bukkit {

    private static final List<World> WORLDS = new ArrayList<>();
    private static final Map<UUID, Player> PLAYERS = new HashMap<>();

    public static List<World> getWorlds() {
        return List.copyOf(WORLDS);
    }

    public static Player getPlayer(UUID uuid) {
        return PLAYERS.get(uuid);
    }

    public static OfflinePlayer getOfflinePlayer(UUID uuid) {
        var player = PLAYERS.get(uuid);
        return player != null ? player : new OfflinePlayer(uuid, null);
    }

    /**
     * Bukkit has no such method; here getWorlds lists only worlds added.
     */
    public static void addWorld(World world) {
        WORLDS.add(world);
    }

    public static void addPlayer(Player player) {
        PLAYERS.put(player.getUniqueId(), player);
    }

    private Bukkit() {
    }
}
