/*
 * Turns locations into text for logs and messages.
 */
package org.norlanex.multiverse.core.teleportation;

import java.util.Locale;

import org.bukkit.Location;
import org.norlanex.multiverse.external.jetbrains.annotations.NotNull;
import org.norlanex.multiverse.external.jvnet.hk2.annotations.Service;

@Service
public final class LocationManipulation {

    public @NotNull String locationToString(@NotNull Location location) {
        // Locale.ROOT keeps a dot as the decimal point on any server locale; e.g. world at 1,
        // 64.5, -3 with yaw 90 and pitch 0 gives world:1.00,64.50,-3.00:90.00:0.00.
        return String.format(Locale.ROOT, "%s:%.2f,%.2f,%.2f:%.2f:%.2f", location.getWorld().getName(),
                location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
    }
}
