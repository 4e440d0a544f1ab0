/*
 * The plug-in's start: builds the services and registers the server's worlds.
 */
package org.norlanex.multiverse.core;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.norlanex.multiverse.core.teleportation.BlockSafety;
import org.norlanex.multiverse.core.teleportation.LocationManipulation;
import org.norlanex.multiverse.core.teleportation.SpawnRadiusLocator;
import org.norlanex.multiverse.core.utils.CoreLogging;
import org.norlanex.multiverse.core.world.LoadedMultiverseWorld;
import org.norlanex.multiverse.core.world.WorldStore;
import org.norlanex.multiverse.external.glassfish.hk2.api.ServiceLocator;
import org.norlanex.multiverse.external.glassfish.hk2.utilities.ServiceLocatorUtilities;

/**
 * Fills one service locator in onEnable and hands services out through getService, so getService
 * and onDisable need onEnable to have run first; until then the locator field is null.
 */
public final class CorePlugin extends JavaPlugin {

    private ServiceLocator serviceLocator;

    @Override
    public void onEnable() {
        // Set first so that later CoreLogging calls go to this plug-in's logger rather than
        // CoreLogging's own default.
        CoreLogging.setLogger(getLogger());
        serviceLocator = ServiceLocatorUtilities.createAndPopulateServiceLocator();
        ServiceLocatorUtilities.addClasses(serviceLocator,
                BlockSafety.class, LocationManipulation.class, SpawnRadiusLocator.class, WorldStore.class);
        var worldStore = getService(WorldStore.class);
        // Only worlds the server holds at this moment are stored, each wrapped as loaded; the
        // store is the same instance that later getService calls return, which the tests rely on.
        Bukkit.getWorlds().forEach(world -> worldStore.addWorld(new LoadedMultiverseWorld(world)));
    }

    @Override
    public void onDisable() {
        serviceLocator.shutdown();
    }

    public <T> T getService(Class<T> type) {
        return serviceLocator.getService(type);
    }
}
