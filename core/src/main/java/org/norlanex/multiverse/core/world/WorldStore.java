/*
 * Keeps the worlds that the plug-in knows by key, loaded or not.
 */
package org.norlanex.multiverse.core.world;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;
import org.norlanex.multiverse.core.world.key.WorldKeyOrName;
import org.norlanex.multiverse.external.jetbrains.annotations.ApiStatus;
import org.norlanex.multiverse.external.jetbrains.annotations.NotNull;
import org.norlanex.multiverse.external.jvnet.hk2.annotations.Service;
import org.norlanex.multiverse.external.vavr.control.Option;

/**
 * One shared instance lives in the service locator; CorePlugin fills it with the server's worlds
 * at enable, and later additions go through addWorld.
 */
@Service
@ApiStatus.AvailableSince("5.9")
public final class WorldStore {

    private final Map<NamespacedKey, MultiverseWorld> worlds = new HashMap<>();

    public void addWorld(@NotNull MultiverseWorld world) {
        // An equal key replaces the earlier world, so the last one added wins.
        worlds.put(world.getKey(), world);
    }

    public Option<MultiverseWorld> getWorld(@NotNull NamespacedKey key) {
        return Option.of(worlds.get(key));
    }

    public Option<LoadedMultiverseWorld> getLoadedWorld(@NotNull NamespacedKey key) {
        // A stored world that is not loaded gives empty just like an unknown key; e.g. a plain
        // MultiverseWorld named archive yields nothing here.
        return getWorld(key)
                .filter(LoadedMultiverseWorld.class::isInstance)
                .map(LoadedMultiverseWorld.class::cast);
    }

    public @NotNull MultiverseWorldRef getWorldRef(@NotNull String keyOrName) {
        return new MultiverseWorldRef(WorldKeyOrName.parse(keyOrName), this);
    }
}
