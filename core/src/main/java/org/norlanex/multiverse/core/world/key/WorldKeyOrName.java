/*
 * A world given by its key or its name; a name's key is minecraft:<lowercased name>.
 */
package org.norlanex.multiverse.core.world.key;

import java.util.Locale;

import org.bukkit.NamespacedKey;
import org.norlanex.multiverse.external.jetbrains.annotations.ApiStatus;
import org.norlanex.multiverse.external.jetbrains.annotations.NotNull;

@ApiStatus.AvailableSince("5.9")
public final class WorldKeyOrName {

    /**
     * Splits at the first colon: "minecraft:spawn" becomes a key, "a:b:c" becomes namespace a with
     * key b:c, and a string without a colon, such as "Spawn", is kept as a name.
     */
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

    public @NotNull NamespacedKey usableKey() {
        // A name maps to minecraft plus its lowercase form, e.g. Spawn gives minecraft:spawn.
        return key != null ? key : new NamespacedKey("minecraft", name.toLowerCase(Locale.ROOT));
    }

    public @NotNull String usableName() {
        // From a key, the name is the part after the colon, so minecraft:spawn gives spawn.
        return name != null ? name : key.getKey();
    }
}
