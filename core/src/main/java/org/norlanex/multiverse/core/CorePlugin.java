/*
 * The plug-in's start: enabling it builds the services, registers the server's worlds in the
 * world store, and hands the services to callers such as other plug-ins.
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
import org.norlanex.multiverse.external.jetbrains.annotations.NotNull;

public final class CorePlugin extends JavaPlugin {

    private ServiceLocator serviceLocator;

    @Override
    public void onEnable() {
        CoreLogging.setLogger(getLogger());
        serviceLocator = ServiceLocatorUtilities.createAndPopulateServiceLocator();
        ServiceLocatorUtilities.addClasses(serviceLocator,
                BlockSafety.class, LocationManipulation.class, SpawnRadiusLocator.class, WorldStore.class);
        var worldStore = getService(WorldStore.class);
        Bukkit.getWorlds().forEach(world -> worldStore.addWorld(new LoadedMultiverseWorld(world)));
    }

    @Override
    public void onDisable() {
        serviceLocator.shutdown();
    }

    public <T> @NotNull T getService(@NotNull Class<T> type) {
        return serviceLocator.getService(type);
    }
}
