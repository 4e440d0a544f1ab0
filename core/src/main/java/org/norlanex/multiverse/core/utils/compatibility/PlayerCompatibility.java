/*
 * Reads a player's respawn location across server versions by checking once, through reflection,
 * which of two getter methods the Player type offers.
 */
package org.norlanex.multiverse.core.utils.compatibility;

import javax.annotation.Nullable;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.norlanex.multiverse.core.utils.ReflectHelper;
import org.norlanex.multiverse.external.jetbrains.annotations.ApiStatus;

@ApiStatus.AvailableSince("5.9")
public final class PlayerCompatibility {

    /**
     * Both flags are resolved once when the class is first loaded, not on every call.
     */
    private static final boolean HAS_GET_BED_SPAWN_LOCATION_METHOD = ReflectHelper.hasMethod(Player.class, "getBedSpawnLocation");
    private static final boolean HAS_GET_RESPAWN_LOCATION_METHOD = ReflectHelper.hasMethod(Player.class, "getRespawnLocation");

    @Nullable
    @ApiStatus.AvailableSince("5.9")
    public static Location getRespawnLocation(Player player) {
        // The newer getter wins when both exist; the bed-based one is only a fallback.
        if (HAS_GET_RESPAWN_LOCATION_METHOD) {
            return player.getRespawnLocation();
        } else if (HAS_GET_BED_SPAWN_LOCATION_METHOD) {
            return player.getBedSpawnLocation();
        }
        // Null when neither method is present.
        return null;
    }

    /**
     * Throws instead of allowing instances, since only the static method is meant to be used.
     */
    private PlayerCompatibility() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
