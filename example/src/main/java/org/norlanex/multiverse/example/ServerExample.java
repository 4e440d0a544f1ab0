/*
 * Plays the Bukkit server's part on the stand-in in stubs/: makes worlds and players, enables the
 * plug-in that plugin.yml names as main, and prints what each job gives.
 */
package org.norlanex.multiverse.example;

import java.util.List;
import java.util.UUID;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.norlanex.multiverse.core.CorePlugin;
import org.norlanex.multiverse.core.teleportation.*;
import org.norlanex.multiverse.core.utils.compatibility.PlayerCompatibility;
import org.norlanex.multiverse.core.utils.player.PlayerRef;
import org.norlanex.multiverse.core.world.*;

public final class ServerExample {

    public static void main(String[] args) throws Exception {
        // Worlds reach Bukkit before onEnable, which registers only the worlds present then.
        var world = addWorld("world", true, 4);
        var lobby = addWorld("lobby", true, 4);
        var nether = addWorld("nether", false, 4);
        var flat = addWorld("flat", true, 0);
        // Never added to Bukkit and given no floor, so the store never holds it and only the
        // Location overload can use it.
        var empty = new World("empty", true);
        empty.setGameRule(GameRule.SPAWN_RADIUS, 4);
        var alice = new Player(UUID.randomUUID(), "Alice");
        // Alice is online through addPlayer; Bob, built in the loop, is never added, so he stays
        // offline.
        alice.setRespawnLocation(new Location(world, 10, 64, -3, 0, 0));
        Bukkit.addPlayer(alice);

        var yml = new String(ServerExample.class.getResourceAsStream("/plugin.yml").readAllBytes());
        // (?s) lets .* span lines, and the greedy .* picks the last line starting with main:, e.g.
        // "main: a.B" gives a.B; with no such line after the first, the whole text goes to
        // Class.forName, which then throws.
        var main = yml.replaceAll("(?s).*\nmain: *(\\S+).*", "$1");
        var plugin = (CorePlugin) Class.forName(main).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        var locator = plugin.getService(SpawnRadiusLocator.class);
        var store = plugin.getService(WorldStore.class);
        var text = plugin.getService(LocationManipulation.class);
        // Set after onEnable, as the store holds lobby only from then on.
        store.getWorld(lobby.getKey()).get().setGameMode(GameMode.ADVENTURE);
        store.addWorld(new MultiverseWorld("archive", new NamespacedKey("minecraft", "archive")));

        // The tests expect adventure mode and missing sky light to keep the spawn, so lobby and
        // nether should print their spawn unchanged.
        for (var each : List.of(world, lobby, nether)) {
            var spot = locator.getLocationWithinSpawnRadius(store.getLoadedWorld(each.getKey()).get());
            System.out.println("1. " + each.getName() + ": " + text.locationToString(spot));
        }
        // flat has radius 0 and empty has no floor, which the tests expect to return the spawn
        // unchanged.
        for (var each : List.of(world, flat, empty)) {
            var spot = locator.getLocationWithinSpawnRadius(each.getSpawnLocation());
            System.out.println("2. " + each.getName() + ": " + text.locationToString(spot));
        }
        for (var player : List.of(alice, new Player(UUID.randomUUID(), "Bob"))) {
            var respawn = PlayerCompatibility.getRespawnLocation(player);
            // Bob has no respawn location, so null is printed instead of formatted text.
            System.out.println("3. " + player.getName() + ": " + (respawn == null ? null : text.locationToString(respawn)));
            var ref = PlayerRef.of(player);
            System.out.println("4. " + ref.getName() + " " + ref.getUniqueId() + " online " + ref.isOnline()
                    + ", player " + ref.getPlayer().isDefined() + ", offline " + ref.getOfflinePlayer().isDefined());
        }
        for (var keyOrName : List.of("world", "minecraft:nether", "archive", "unknown")) {
            var ref = store.getWorldRef(keyOrName);
            System.out.println("5. " + keyOrName + ": " + ref.getKey() + " get " + ref.get().isDefined()
                    + ", loaded " + ref.getLoaded().isDefined());
        }
        plugin.onDisable();
    }

    /** A world on stone at y 63, with water on it where x + z is even. */
    private static World addWorld(String name, boolean skyLight, int radius) {
        var world = new World(name, skyLight);
        world.setGameRule(GameRule.SPAWN_RADIUS, radius);
        for (var x = -8; x <= 8; x++) {
            for (var z = -8; z <= 8; z++) {
                world.setType(x, 63, z, Material.STONE);
                // Java's % keeps the sign, so -1 % 2 is -1, not 0, and odd sums still get air;
                // e.g. (-1, 0) gets air and (0, 0) water.
                world.setType(x, 64, z, (x + z) % 2 == 0 ? Material.WATER : Material.AIR);
            }
        }
        Bukkit.addWorld(world);
        return world;
    }
}
