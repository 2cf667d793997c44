// Stand-in for the host (Minecraft 1.21.1): how far the frame is between two game ticks.
package net.minecraft.client;

@FunctionalInterface
public interface DeltaTracker {

    /** The fraction of a tick, from 0 to 1, that has passed since the last game tick. */
    float getGameTimeDeltaPartialTick(boolean runsNormally);
}
