/*
 * Tells whether a player can stand at a location: room for feet and head, firm ground below.
 */
package org.norlanex.multiverse.core.teleportation;

import org.bukkit.Location;
import org.norlanex.multiverse.external.jetbrains.annotations.NotNull;
import org.norlanex.multiverse.external.jvnet.hk2.annotations.Service;

@Service
public final class BlockSafety {

    public boolean canSpawnAtLocationSafely(@NotNull Location location) {
        var feet = location.getBlock();
        return feet.isPassable()
                && feet.getRelative(0, 1, 0).isPassable()
                && !feet.getRelative(0, -1, 0).isPassable();
    }
}
