package co.fennerel.vismachina.showcase;

import co.fennerel.vismachina.compat.ponder.StructureBuilder;
import co.fennerel.vismachina.compat.ponder.VMPonderStructures;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartedEvent;

/**
 * Builds the Ponder plates into the world, so they can be looked at in place.
 */
public final class WorldShowcaseRunner {

    /** Blocks between the spawn and the first plate, and between one plate and the next. */
    private static final int GAP = 2;

    private WorldShowcaseRunner() {}

    /**
     * From now on, once a server has started, its overworld gets every plate of {@link VMPonderStructures}
     * built in a row along +X beside its spawn.
     */
    public static void install() {
        NeoForge.EVENT_BUS.addListener(WorldShowcaseRunner::onServerStarted);
    }

    private static void onServerStarted(ServerStartedEvent event) {
        ServerLevel level = event.getServer().overworld();
        BlockPos origin = level.getSharedSpawnPos().offset(GAP, 0, GAP);
        for (StructureBuilder plate : VMPonderStructures.all().values()) {
            plate.place(level, origin);
            origin = origin.offset(plate.getSizeX() + GAP, 0, 0);
        }
    }
}
