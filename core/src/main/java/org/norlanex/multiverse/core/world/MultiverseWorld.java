/*
 * A world that the plug-in knows, loaded or not: its name, key and game mode.
 */
package org.norlanex.multiverse.core.world;

import org.bukkit.GameMode;
import org.bukkit.NamespacedKey;
import org.norlanex.multiverse.external.jetbrains.annotations.ApiStatus;
import org.norlanex.multiverse.external.jetbrains.annotations.NotNull;

/**
 * Name and key are fixed at construction and only the game mode can change; WorldStore files
 * instances under that key.
 */
@ApiStatus.AvailableSince("5.9")
public class MultiverseWorld {

    private final String name;
    private final NamespacedKey key;
    /**
     * Every world starts in survival until setGameMode runs.
     */
    private GameMode gameMode = GameMode.SURVIVAL;

    /**
     * Neither argument is checked; the annotations only mark that null is not expected.
     */
    public MultiverseWorld(@NotNull String name, @NotNull NamespacedKey key) {
        this.name = name;
        this.key = key;
    }

    public @NotNull String getName() {
        return name;
    }

    public @NotNull NamespacedKey getKey() {
        return key;
    }

    public @NotNull GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(@NotNull GameMode gameMode) {
        this.gameMode = gameMode;
    }
}
