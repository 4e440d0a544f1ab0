/*
 * Stand-in for the Bukkit API.
 */
package org.bukkit;

import java.util.*;

import org.bukkit.block.Block;

public class World {

    private final String name;
    private final boolean skyLight;
    private final WorldBorder worldBorder = new WorldBorder();
    private final Map<List<Integer>, Material> blocks = new HashMap<>();
    private final Set<List<Integer>> loadedChunks = new HashSet<>();
    private final Map<GameRule<?>, Object> gameRules = new HashMap<>();
    /**
     * Fixed at 0, 64, 0 and the same instance on each call; Bukkit worlds have a settable spawn.
     */
    private final Location spawnLocation = new Location(this, 0, 64, 0, 0, 0);

    public World(String name, boolean skyLight) {
        this.name = name;
        this.skyLight = skyLight;
    }

    public String getName() {
        return name;
    }

    public NamespacedKey getKey() {
        return new NamespacedKey("minecraft", name.toLowerCase(Locale.ROOT));
    }

    public Location getSpawnLocation() {
        return spawnLocation;
    }

    public boolean hasSkyLight() {
        return skyLight;
    }

    public WorldBorder getWorldBorder() {
        return worldBorder;
    }

    public boolean isChunkLoaded(int x, int z) {
        return loadedChunks.contains(List.of(x, z));
    }

    public void loadChunk(int x, int z) {
        loadedChunks.add(List.of(x, z));
    }

    /**
     * Ignores the height map and skips liquid; Bukkit's MOTION_BLOCKING counts fluid.
     */
    public int getHighestBlockYAt(int x, int z, HeightMap heightMap) {
        for (var y = getMaxHeight() - 1; y >= 0; y--) {
            if (!getBlockAt(x, y, z).isPassable()) {
                return y;
            }
        }
        return -1;
    }

    public int getMaxHeight() {
        return 256;
    }

    @SuppressWarnings("unchecked")
    public <T> T getGameRuleValue(GameRule<T> rule) {
        return (T) gameRules.get(rule);
    }

    public <T> boolean setGameRule(GameRule<T> rule, T value) {
        gameRules.put(rule, value);
        return true;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public Material getType(int x, int y, int z) {
        return blocks.getOrDefault(List.of(x, y, z), Material.AIR);
    }

    public void setType(int x, int y, int z, Material type) {
        blocks.put(List.of(x, y, z), type);
    }
}
