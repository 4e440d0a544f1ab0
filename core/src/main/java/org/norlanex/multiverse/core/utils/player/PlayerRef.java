/*
 * Holds a player's UUID and name taken at creation, and resolves the live player object through
 * Bukkit only when asked. Because each lookup goes by UUID on every call, a reference can outlive
 * the player's session and simply yield an empty result while the player is offline.
 */
package org.norlanex.multiverse.core.utils.player;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.norlanex.multiverse.external.jetbrains.annotations.ApiStatus;
import org.norlanex.multiverse.external.jetbrains.annotations.NotNull;
import org.norlanex.multiverse.external.vavr.control.Option;

@ApiStatus.AvailableSince("5.9")
public final class PlayerRef {

    @ApiStatus.AvailableSince("5.9")
    public static @NotNull PlayerRef of(@NotNull Player player) {
        // The name is captured here and is never refreshed, so a later name change is not
        // reflected.
        return new PlayerRef(player.getUniqueId(), player.getName());
    }

    private final UUID playerUUID;
    private final String playerName;

    private PlayerRef(@NotNull UUID playerUUID, @NotNull String playerName) {
        this.playerUUID = playerUUID;
        this.playerName = playerName;
    }

    @ApiStatus.AvailableSince("5.9")
    public @NotNull UUID getUniqueId() {
        return playerUUID;
    }

    @ApiStatus.AvailableSince("5.9")
    public @NotNull String getName() {
        return playerName;
    }

    @ApiStatus.AvailableSince("5.9")
    public boolean isOnline() {
        // Gives false whenever the UUID does not resolve to a player object.
        return getPlayer()
                .map(OfflinePlayer::isOnline)
                .getOrElse(false);
    }

    @ApiStatus.AvailableSince("5.9")
    public Option<Player> getPlayer() {
        // Bukkit returns null for players not currently online, which becomes an empty Option.
        return Option.of(Bukkit.getPlayer(playerUUID));
    }

    @ApiStatus.AvailableSince("5.9")
    public Option<OfflinePlayer> getOfflinePlayer() {
        // Wrapped in an Option for a uniform return type, even though the result is still resolved
        // by UUID on every call.
        return Option.of(Bukkit.getOfflinePlayer(playerUUID));
    }
}
