/*
 * Stand-in for the Bukkit API (the host server, which is not rebuilt here): the game rules known by
 * name, here only the integer rule for the spawn radius.
 */
package org.bukkit;

public final class GameRule<T> {

    public static final GameRule<Integer> SPAWN_RADIUS = new GameRule<>("spawnRadius");

    private final String name;

    private GameRule(String name) {
        this.name = name;
    }

    public static GameRule<?> getByName(String name) {
        return SPAWN_RADIUS.name.equals(name) ? SPAWN_RADIUS : null;
    }
}
