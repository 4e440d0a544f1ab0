/*
 * A world given by its namespaced key or by its name. Either form gives the other by one rule, the
 * one the worlds' own keys follow: a name is the key's value, and a name's key is the lowercased
 * name in the minecraft namespace.
 */
package org.norlanex.multiverse.core.world.key;

import java.util.Locale;

import org.bukkit.NamespacedKey;
import org.norlanex.multiverse.external.jetbrains.annotations.ApiStatus;
import org.norlanex.multiverse.external.jetbrains.annotations.NotNull;

@ApiStatus.AvailableSince("5.9")
public final class WorldKeyOrName {

    /**
     * A key when the string holds a colon, such as minecraft:world; else a name.
     */
    @ApiStatus.AvailableSince("5.9")
    public static @NotNull WorldKeyOrName parse(@NotNull String keyOrName) {
        var colon = keyOrName.indexOf(':');
        return colon < 0
                ? new WorldKeyOrName(null, keyOrName)
                : new WorldKeyOrName(new NamespacedKey(keyOrName.substring(0, colon), keyOrName.substring(colon + 1)), null);
    }

    private final NamespacedKey key;
    private final String name;

    private WorldKeyOrName(NamespacedKey key, String name) {
        this.key = key;
        this.name = name;
    }

    @ApiStatus.AvailableSince("5.9")
    public @NotNull NamespacedKey usableKey() {
        return key != null ? key : new NamespacedKey("minecraft", name.toLowerCase(Locale.ROOT));
    }

    @ApiStatus.AvailableSince("5.9")
    public @NotNull String usableName() {
        return name != null ? name : key.getKey();
    }
}
