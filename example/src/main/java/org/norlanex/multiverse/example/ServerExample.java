/*
 * Plays the Bukkit server's part on the stand-in in stubs/: creates worlds and players, enables
 * the plug-in named as main in its plugin.yml as a server would, and prints what each job gives.
 */
package org.norlanex.multiverse.example;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.GameRule;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.norlanex.multiverse.core.CorePlugin;
import org.norlanex.multiverse.core.teleportation.LocationManipulation;
import org.norlanex.multiverse.core.teleportation.SpawnRadiusLocator;
import org.norlanex.multiverse.core.utils.compatibility.PlayerCompatibility;
import org.norlanex.multiverse.core.utils.player.PlayerRef;
import org.norlanex.multiverse.core.world.MultiverseWorld;
import org.norlanex.multiverse.core.world.WorldStore;

public final class ServerExample {

    public static void main(String[] args) throws Exception {
        var world = addWorld("world", true, 4);
        var lobby = addWorld("lobby", true, 4);
        var nether = addWorld("nether", false, 4);
        var flat = addWorld("flat", true, 0);
        var sky = new World("sky", true);
        sky.setGameRule(GameRule.SPAWN_RADIUS, 4);
        Bukkit.addWorld(sky);
        var alice = new Player(UUID.randomUUID(), "Alice");
        alice.setRespawnLocation(new Location(world, 10, 64, -3));
        Bukkit.addPlayer(alice);
        var bob = new Player(UUID.randomUUID(), "Bob");

        var plugin = (CorePlugin) Class.forName(mainClass()).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        var locator = plugin.getService(SpawnRadiusLocator.class);
        var locations = plugin.getService(LocationManipulation.class);
        var store = plugin.getService(WorldStore.class);
        store.getWorld(lobby.getKey()).get().setGameMode(GameMode.ADVENTURE);
        store.addWorld(new MultiverseWorld("archive", new NamespacedKey("minecraft", "archive")));

        System.out.println("1. Spawn spread for a plug-in world (spawn at 0.00,64.00,0.00):");
        for (var bukkitWorld : new World[] {world, lobby, nether}) {
            var spawn = locator.getLocationWithinSpawnRadius(store.getLoadedWorld(bukkitWorld.getKey()).get());
            System.out.println("   " + bukkitWorld.getName() + " -> " + locations.locationToString(spawn));
        }
        System.out.println("2. Spawn spread for a location (water where x + z is even, radius 4; flat radius 0; sky no ground):");
        for (var bukkitWorld : new World[] {world, flat, sky}) {
            var spawn = locator.getLocationWithinSpawnRadius(bukkitWorld.getSpawnLocation());
            System.out.println("   " + bukkitWorld.getName() + " -> " + locations.locationToString(spawn));
        }
        System.out.println("3. Respawn location:");
        System.out.println("   Alice -> " + locations.locationToString(PlayerCompatibility.getRespawnLocation(alice)));
        System.out.println("   Bob -> " + PlayerCompatibility.getRespawnLocation(bob));
        System.out.println("4. PlayerRef:");
        for (var player : new Player[] {alice, bob}) {
            var ref = PlayerRef.of(player);
            System.out.println("   " + ref.getName() + " " + ref.getUniqueId() + " online " + ref.isOnline()
                    + ", player " + ref.getPlayer().isDefined()
                    + ", offline player " + ref.getOfflinePlayer().map(p -> p.getUniqueId().equals(player.getUniqueId())).getOrElse(false));
        }
        System.out.println("5. MultiverseWorldRef:");
        for (var keyOrName : new String[] {"world", "minecraft:nether", "archive", "unknown"}) {
            var ref = store.getWorldRef(keyOrName);
            System.out.println("   " + keyOrName + " -> name " + ref.getName() + ", key " + ref.getKey()
                    + ", get " + ref.get().map(MultiverseWorld::getName).getOrNull()
                    + ", getLoaded " + ref.getLoaded().map(MultiverseWorld::getName).getOrNull());
        }
        plugin.onDisable();
    }

    /**
     * A world with stone ground at y 63 and spawn on it; within the radius, water lies on the
     * ground where x + z is even.
     */
    private static World addWorld(String name, boolean skyLight, int radius) {
        var world = new World(name, skyLight);
        world.setGameRule(GameRule.SPAWN_RADIUS, radius);
        for (var x = -8; x <= 8; x++) {
            for (var z = -8; z <= 8; z++) {
                world.getBlockAt(x, 63, z).setType(Material.STONE);
                world.getBlockAt(x, 64, z).setType((x + z) % 2 == 0 ? Material.WATER : Material.AIR);
            }
        }
        Bukkit.addWorld(world);
        return world;
    }

    private static String mainClass() throws IOException {
        try (var in = ServerExample.class.getResourceAsStream("/plugin.yml")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).lines()
                    .filter(line -> line.startsWith("main:"))
                    .findFirst().orElseThrow()
                    .substring("main:".length()).trim();
        }
    }
}
