/*
 * Each test builds worlds with world(), then enable() runs onEnable and fetches the spawn locator
 * and world store; disable() runs onDisable after every test. Worlds must reach Bukkit before
 * enable(), since onEnable registers only those present then. Bukkit's world and player lists are
 * static and never cleared, so worlds and players from earlier tests stay registered in later
 * ones. The tests cover references by key or name, players by UUID, and how the locator spreads a
 * spawn under radius, border and chunk limits.
 */
package org.norlanex.multiverse.core;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.norlanex.multiverse.core.teleportation.SpawnRadiusLocator;
import org.norlanex.multiverse.core.utils.compatibility.PlayerCompatibility;
import org.norlanex.multiverse.core.utils.player.PlayerRef;
import org.norlanex.multiverse.core.world.*;

class CorePluginTest {

    private final CorePlugin plugin = new CorePlugin();
    private SpawnRadiusLocator locator;
    private WorldStore store;

    private void enable() {
        plugin.onEnable();
        locator = plugin.getService(SpawnRadiusLocator.class);
        store = plugin.getService(WorldStore.class);
    }

    @AfterEach
    void disable() {
        plugin.onDisable();
    }

    /**
     * Lays stone at y 63 from -ground to ground in x and z, so standing spots sit at y 64; ground
     * 1 gives a 3 by 3 floor and a negative ground lays none.
     */
    private static World world(String name, boolean skyLight, int radius, int ground) {
        var world = new World(name, skyLight);
        world.setGameRule(GameRule.SPAWN_RADIUS, radius);
        for (var x = -ground; x <= ground; x++) {
            for (var z = -ground; z <= ground; z++) {
                world.setType(x, 63, z, Material.STONE);
            }
        }
        Bukkit.addWorld(world);
        return world;
    }

    private Location spread(World world) {
        return locator.getLocationWithinSpawnRadius(world.getSpawnLocation());
    }

    @Test
    void startRegistersTheServerWorldsForReferencesByKeyOrName() {
        var world = world("Spawn", true, 0, 0);
        enable();
        store.addWorld(new MultiverseWorld("archive", new NamespacedKey("minecraft", "archive")));
        for (var ref : List.of(store.getWorldRef("Spawn"), store.getWorldRef("minecraft:spawn"))) {
            assertEquals("minecraft:spawn", ref.getKey().toString());
            assertSame(world.getSpawnLocation(), ref.getLoaded().get().getSpawnLocation());
        }
        // A name taken from a key loses its case, so Spawn comes back as spawn.
        assertEquals("spawn", store.getWorldRef("minecraft:spawn").getName());
        var archive = store.getWorldRef("archive");
        var unknown = store.getWorldRef("unknown");
        assertEquals(List.of(true, false, false, false), List.of(archive.get().isDefined(),
                archive.getLoaded().isDefined(), unknown.get().isDefined(), unknown.getLoaded().isDefined()));
    }

    @Test
    void playersResolveByUuidWithTheirRespawnLocation() {
        enable();
        var online = new Player(UUID.randomUUID(), "Alice");
        var respawn = new Location(null, 1, 2, 3, 0, 0);
        online.setRespawnLocation(respawn);
        Bukkit.addPlayer(online);
        var offline = new Player(UUID.randomUUID(), "Bob");
        assertSame(respawn, PlayerCompatibility.getRespawnLocation(online));
        assertNull(PlayerCompatibility.getRespawnLocation(offline));
        assertSame(online, PlayerRef.of(online).getPlayer().get());
        // Bob was never added to Bukkit, so he counts as offline yet keeps his name and UUID.
        var ref = PlayerRef.of(offline);
        assertFalse(ref.isOnline() || ref.getPlayer().isDefined());
        assertEquals(List.of("Bob", offline.getUniqueId()), List.of(ref.getName(), ref.getOfflinePlayer().get().getUniqueId()));
    }

    @Test
    void worldSpawnSpreadsOnlyOutsideAdventureWithSkyLight() {
        var survival = world("survival", true, 5, 5);
        var adventure = world("adventure", true, 5, 5);
        var dark = world("dark", false, 5, 5);
        enable();
        store.getWorld(adventure.getKey()).get().setGameMode(GameMode.ADVENTURE);
        var spot = locator.getLocationWithinSpawnRadius(store.getLoadedWorld(survival.getKey()).get());
        // A block centre gives 0.5 in magnitude for x mod 1, e.g. -2.5 % 1 is -0.5 in Java, and y
        // 64 is one above the stone.
        assertEquals(List.of(0.5, 64.0), List.of(Math.abs(spot.getX() % 1), spot.getY()));
        for (var kept : List.of(adventure, dark)) {
            assertSame(kept.getSpawnLocation(), locator.getLocationWithinSpawnRadius(store.getLoadedWorld(kept.getKey()).get()));
        }
    }

    @Test
    void locationSpreadSkipsLiquidAndTheHeightLimitAndKeepsSpawnWithoutSafeColumnOrRadius() {
        var world = world("wet", true, 1, 1);
        for (var x = -1; x <= 1; x++) {
            // z stops below 2 - x, so for x = 1 it ends at 0 and column (1, 1) stays clear; x = -1
            // also reaches z = 2, outside radius 1.
            for (var z = -1; z < 2 - x; z++) {
                // Adding 3 keeps the sum positive: (0, 0) gives 0 and water at 64 in the feet
                // block, (1, 0) gives 1 and lava at 65 in the head block, (-1, 0) gives 2 and
                // stone at 254, just below the 256 height limit.
                switch ((x + z + 3) % 3) {
                    case 0 -> world.setType(x, 64, z, Material.WATER);
                    case 1 -> world.setType(x, 65, z, Material.LAVA);
                    default -> world.setType(x, 254, z, Material.STONE);
                }
            }
        }
        enable();
        for (var i = 0; i < 20; i++) {
            var spot = spread(world);
            assertEquals(List.of(1.5, 64.0, 1.5), List.of(spot.getX(), spot.getY(), spot.getZ()));
        }
        world.setType(1, 64, 1, Material.WATER);
        assertSame(world.getSpawnLocation(), spread(world));
        world.setType(1, 64, 1, Material.AIR);
        world.setGameRule(GameRule.SPAWN_RADIUS, 0);
        assertSame(world.getSpawnLocation(), spread(world));
    }

    @Test
    void radiusIsClampedByTheBorderAndRaisedToOne() {
        var bordered = world("bordered", true, 10, 10);
        // Size 6 about 0, 0 reaches 3 blocks each way, so spots must stay inside |x| and |z| below
        // 4 despite radius 10.
        bordered.getWorldBorder().setSize(6);
        var edge = world("edge", true, 10, -1);
        // A border of size 0 leaves no room, yet the test expects the single stone at (1, 0) to be
        // reached, as the radius is raised to 1.
        edge.getWorldBorder().setSize(0);
        edge.setType(1, 63, 0, Material.STONE);
        enable();
        for (var i = 0; i < 20; i++) {
            var spot = spread(bordered);
            assertTrue(Math.abs(spot.getX()) < 4 && Math.abs(spot.getZ()) < 4);
        }
        assertEquals(1.5, spread(edge).getX());
    }

    @Test
    void columnsBeyondTheNearbyChunksNeedTheirChunkLoaded() {
        // Stone only along x = -17, whose chunk x is -17 >> 4 = -2, two chunks from spawn's chunk
        // 0.
        var world = world("far", true, 17, -1);
        for (var z = -17; z <= 17; z++) {
            world.setType(-17, 63, z, Material.STONE);
        }
        enable();
        assertSame(world.getSpawnLocation(), spread(world));
        world.loadChunk(-2, 0);
        var spot = spread(world);
        // Block -17 centres at -16.5, and chunk z 0 covers z 0 to 15, so z comes out positive.
        assertTrue(spot.getX() == -16.5 && spot.getZ() > 0);
    }
}
