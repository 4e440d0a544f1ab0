/*
 * Refers to a world by key or name and looks it up in the shared world store each time it is
 * asked, rather than holding a world object. Because of that, a reference stays valid across
 * unloads and reloads, and get or getLoaded reflect whatever state the store has at call time.
 */
package org.norlanex.multiverse.core.world;

import org.bukkit.NamespacedKey;
import org.norlanex.multiverse.core.world.key.WorldKeyOrName;
import org.norlanex.multiverse.external.jetbrains.annotations.ApiStatus;
import org.norlanex.multiverse.external.jetbrains.annotations.NotNull;
import org.norlanex.multiverse.external.vavr.control.Option;

@ApiStatus.AvailableSince("5.9")
public class MultiverseWorldRef {

    private final WorldKeyOrName keyOrName;
    private final WorldStore worldStore;

    /**
     * Package-private, so references are created only by code in this package.
     */
    MultiverseWorldRef(@NotNull WorldKeyOrName keyOrName, @NotNull WorldStore worldStore) {
        this.keyOrName = keyOrName;
        this.worldStore = worldStore;
    }

    @ApiStatus.AvailableSince("5.9")
    public @NotNull WorldKeyOrName getKeyOrName() {
        return keyOrName;
    }

    @ApiStatus.AvailableSince("5.9")
    public @NotNull NamespacedKey getKey() {
        return keyOrName.usableKey();
    }

    @ApiStatus.AvailableSince("5.9")
    public @NotNull String getName() {
        return keyOrName.usableName();
    }

    @ApiStatus.AvailableSince("5.9")
    public Option<MultiverseWorld> get() {
        // Every lookup goes by the usable key, whichever form the reference was built from.
        return worldStore.getWorld(keyOrName.usableKey());
    }

    @ApiStatus.AvailableSince("5.9")
    public Option<LoadedMultiverseWorld> getLoaded() {
        // Empty when the world is known but currently not loaded, unlike get, which also covers
        // unloaded worlds.
        return worldStore.getLoadedWorld(keyOrName.usableKey());
    }
}
