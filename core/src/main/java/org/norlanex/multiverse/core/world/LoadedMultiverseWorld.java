/*
 * A known world that is loaded, over its Bukkit world.
 */
package org.norlanex.multiverse.core.world;

import org.bukkit.Location;
import org.bukkit.World;
import org.norlanex.multiverse.external.jetbrains.annotations.ApiStatus;
import org.norlanex.multiverse.external.jetbrains.annotations.NotNull;

@ApiStatus.AvailableSince("5.9")
public class LoadedMultiverseWorld extends MultiverseWorld {

    private final World world;

    /**
     * Name and key are copied from the Bukkit world once, at construction, so a stored loaded
     * world matches the server's world by key.
     */
    public LoadedMultiverseWorld(@NotNull World world) {
        super(world.getName(), world.getKey());
        this.world = world;
    }

    public @NotNull Location getSpawnLocation() {
        // Read through from the Bukkit world on each call, never stored.
        return world.getSpawnLocation();
    }
}
