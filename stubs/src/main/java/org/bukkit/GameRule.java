/*
 * Stand-in for the Bukkit API.
 */
package org.bukkit;

public final class GameRule<T> {

    public static final GameRule<Integer> SPAWN_RADIUS = new GameRule<>("spawnRadius");

    private final String name;

    private GameRule(String name) {
        this.name = name;
    }

    public static GameRule<?> getByName(String name) {
        // Only spawnRadius is found here; Bukkit finds every rule by name.
        return SPAWN_RADIUS.name.equals(name) ? SPAWN_RADIUS : null;
    }
}
