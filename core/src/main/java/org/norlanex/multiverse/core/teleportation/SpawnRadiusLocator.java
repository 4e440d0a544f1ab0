/*
 * Picks a random safe standing spot near a world's spawn, spread over the square set by the
 * respawn radius game rule and limited by the world border. The two public methods share one
 * pipeline: the world overload first filters by game mode and sky light, then the location
 * overload sizes the square and walks its columns in a random, non-repeating order. For each
 * column the code tests the chunk range, then the surface height, then block safety and liquid.
 * The first candidate that passes is returned, and if none does the unchanged default location
 * comes back.
 */
package org.norlanex.multiverse.core.teleportation;

import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.GameMode;
import org.bukkit.GameRule;
import org.bukkit.HeightMap;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.WorldBorder;
import org.bukkit.block.Block;
import org.norlanex.multiverse.core.utils.CoreLogging;
import org.norlanex.multiverse.core.world.LoadedMultiverseWorld;
import org.norlanex.multiverse.external.jakarta.inject.Inject;
import org.norlanex.multiverse.external.jetbrains.annotations.ApiStatus;
import org.norlanex.multiverse.external.jetbrains.annotations.NotNull;
import org.norlanex.multiverse.external.jetbrains.annotations.Nullable;
import org.norlanex.multiverse.external.jvnet.hk2.annotations.Service;

@Service
@ApiStatus.AvailableSince("5.9")
public final class SpawnRadiusLocator {

    /**
     * Upper bound on columns tried per call, so a large radius cannot turn into thousands of
     * height lookups.
     */
    private static final int MAX_CANDIDATES = 1024;
    /**
     * Serves both as the minimum search radius and as how many chunks from the center chunk may be
     * checked even when not loaded.
     */
    private static final int LOADABLE_CHUNK_RANGE = 1;

    private final BlockSafety blockSafety;
    private final LocationManipulation locationManipulation;

    @Inject
    SpawnRadiusLocator(
            @NotNull BlockSafety blockSafety,
            @NotNull LocationManipulation locationManipulation) {
        this.blockSafety = blockSafety;
        this.locationManipulation = locationManipulation;
    }

    @ApiStatus.AvailableSince("5.9")
    public @NotNull Location getLocationWithinSpawnRadius(@NotNull LoadedMultiverseWorld world) {
        var defaultLocation = world.getSpawnLocation();
        var bukkitWorld = defaultLocation.getWorld();
        if (bukkitWorld == null) {
            return defaultLocation;
        }
        // Spreading happens only outside adventure mode and in worlds with sky light; otherwise
        // the exact spawn is kept.
        if (world.getGameMode() != GameMode.ADVENTURE && bukkitWorld.hasSkyLight()) {
            return getLocationWithinSpawnRadius(defaultLocation);
        }
        CoreLogging.finer("Not spreading spawn location for world '%s' with game mode %s and sky light %s.",
                world.getName(), world.getGameMode(), bukkitWorld.hasSkyLight());
        return defaultLocation;
    }

    @ApiStatus.AvailableSince("5.9")
    public @NotNull Location getLocationWithinSpawnRadius(@NotNull Location defaultLocation) {
        var bukkitWorld = defaultLocation.getWorld();
        if (bukkitWorld == null) {
            return defaultLocation;
        }

        // Values of zero or below, including a missing or non-integer game rule, leave the spawn
        // unspread.
        var spawnRadius = getRespawnRadius(bukkitWorld);
        if (spawnRadius <= 0) {
            CoreLogging.finer("Not spreading spawn location for world '%s' with respawn radius %d.", bukkitWorld.getName(), spawnRadius);
            return defaultLocation;
        }

        var centerX = defaultLocation.getBlockX();
        var centerZ = defaultLocation.getBlockZ();
        var borderDistance = getDistanceToBorder(bukkitWorld.getWorldBorder(), centerX, centerZ);
        // Example: a respawn radius of 10 with the border 3 blocks away gives radius 3; if the
        // center is on or past the border the distance is zero or negative, and the radius is
        // still raised to 1.
        var radius = Math.max(LOADABLE_CHUNK_RANGE, Math.min(spawnRadius, borderDistance));
        CoreLogging.finer("Spreading spawn location for world '%s' with radius %d.", bukkitWorld.getName(), radius);
        var diameter = radius * 2 + 1;
        var area = (long) diameter * diameter;
        // A step coprime to the area visits every position at most once in a random order
        var step = getRandomCoprime(area);
        // A random starting index, combined with the random step, makes each call visit positions
        // in a different order.
        var offset = ThreadLocalRandom.current().nextLong(area);
        var maxCandidates = Math.min(area, MAX_CANDIDATES);
        for (var i = 0L; i < maxCandidates; i++) {
            // Example: radius 2 gives diameter 5 and area 25; index 12 maps to column 12 % 5 - 2
            // = 0 and row 12 / 5 - 2 = 0, the center itself.
            var index = (offset + i * step) % area;
            var x = centerX + (int) (index % diameter) - radius;
            var z = centerZ + (int) (index / diameter) - radius;
            if (!canCheckCandidate(bukkitWorld, centerX, centerZ, x, z)) {
                continue;
            }
            var candidate = getCandidate(bukkitWorld, defaultLocation, x, z);
            if (candidate != null) {
                CoreLogging.fine(
                        "Using location '%s' within radius %d of spawn for world '%s'.",
                        locationManipulation.locationToString(candidate), radius, bukkitWorld.getName());
                return candidate;
            }
        }
        CoreLogging.finer("No safe location found within radius %d of spawn for world '%s'.", radius, bukkitWorld.getName());
        return defaultLocation;
    }

    private boolean canCheckCandidate(World world, int centerX, int centerZ, int x, int z) {
        // Arithmetic shift by 4 gives the chunk coordinate and rounds toward negative infinity, so
        // x = -1 lands in chunk -1.
        var chunkX = x >> 4;
        var chunkZ = z >> 4;
        // Columns in the 3x3 block of chunks around the center are always allowed; farther ones
        // only when their chunk is already loaded.
        return ((Math.abs(chunkX - (centerX >> 4)) <= LOADABLE_CHUNK_RANGE)
                && (Math.abs(chunkZ - (centerZ >> 4)) <= LOADABLE_CHUNK_RANGE))
                || world.isChunkLoaded(chunkX, chunkZ);
    }

    private @Nullable Location getCandidate(World world, Location defaultLocation, int x, int z) {
        // One block above the highest motion-blocking block, so the feet stand on that surface.
        var y = world.getHighestBlockYAt(x, z, HeightMap.MOTION_BLOCKING) + 1;
        // Rejects columns where there is no room for a head block below the world's height limit.
        if (y + 1 >= world.getMaxHeight()) {
            return null;
        }
        // Adds 0.5 to center the position in the block, and keeps the default yaw and pitch.
        var candidate = new Location(world, x + 0.5, y, z + 0.5, defaultLocation.getYaw(), defaultLocation.getPitch());
        return blockSafety.canSpawnAtLocationSafely(candidate)
                && !isInLiquid(candidate)
                ? candidate
                : null;
    }

    private boolean isInLiquid(Location location) {
        var block = location.getBlock();
        // Checks both the feet block and the head block above it.
        return block.isLiquid()
                || block.getRelative(0, 1, 0).isLiquid();
    }

    private long getRandomCoprime(long n) {
        // For an area of 1 or 2, step 1 is the only useful choice and is always coprime.
        if (n <= 2) {
            return 1;
        }
        var x = ThreadLocalRandom.current().nextLong(1, n);
        while (gcd(x, n) != 1) {
            // Cycles x through 1 to n-1 and wraps, so it reaches 1 at the latest and the loop
            // ends; for n = 25, x = 10 fails and moves to 11, which is coprime.
            x = (x % (n - 1)) + 1;
        }
        return x;
    }

    private long gcd(long a, long b) {
        return b == 0 ? a : gcd(b, a % b);
    }

    private int getRespawnRadius(World world) {
        // Tries the game rule under two names and uses whichever the running server knows.
        var radiusGameRule = GameRule.getByName("respawn_radius");
        if (radiusGameRule == null) {
            radiusGameRule = GameRule.getByName("spawnRadius");
        }
        if (radiusGameRule == null) {
            return 0;
        }
        var value = world.getGameRuleValue(radiusGameRule);
        return value instanceof Integer radius
                ? Math.max(0, radius)
                : 0;
    }

    private int getDistanceToBorder(WorldBorder worldBorder, int x, int z) {
        var halfDiameter = worldBorder.getSize() / 2;
        var minX = worldBorder.getCenter().getX() - halfDiameter;
        var maxX = worldBorder.getCenter().getX() + halfDiameter;
        var minZ = worldBorder.getCenter().getZ() - halfDiameter;
        var maxZ = worldBorder.getCenter().getZ() + halfDiameter;
        // Smallest distance from the point to any of the four border edges, floored; negative when
        // the point lies outside the border.
        return (int) Math.floor(Math.min(
                Math.min(x - minX, maxX - x),
                Math.min(z - minZ, maxZ - z)
        ));
    }
}
