/*
 * Stand-in for the Bukkit API (the host server, which is not rebuilt here): the server's worlds and
 * online players, as a caller puts them in.
 */
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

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

    /** Stand-in only: the server loads a world. */
    public static void addWorld(World world) {
        WORLDS.add(world);
    }

    /** Stand-in only: a player joins the server. */
    public static void addPlayer(Player player) {
        PLAYERS.put(player.getUniqueId(), player);
    }

    private Bukkit() {
    }
}
