package co.fennerel.vismachina.content.wilt;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * The grazing loop: pick a fresh flower within {@link #RADIUS}, eat it for {@link #GRAZE_TICKS}
 * ticks, wilt it into a husk (scheduling it to grow back) and move on to the next. The search is by
 * the given flower tag; with no such tag this grazer idles and counts nothing.
 *
 * The search itself lives in {@link Wilting}; what is kept here is only the eating timer and the
 * <b>target</b> position, re-verified each tick.
 */
public class Grazer {

    /** Horizontal reach for finding a flower to eat. */
    public static final int RADIUS = 3;
    /** Ticks it takes to eat one flower (5 s), after which the flower wilts. */
    public static final int GRAZE_TICKS = 100;
    /** How often to go hunting for a new flower while idle (not every tick — it's a wide area scan). */
    private static final int SEARCH_INTERVAL = 10;

    /** The flower tag to graze on, or {@code null} if nothing is grazed. */
    @Nullable
    private final TagKey<Block> flowers;
    /** The flower being eaten, or {@code null} between meals. */
    @Nullable
    private BlockPos target;
    /**
     * Ticks left on the current flower. It only means anything while target is non-null.
     */
    private int ticks;

    public Grazer(@Nullable TagKey<Block> flowers) {
        this.flowers = flowers;
    }

    /** True while there is a fresh flower to graze on. */
    public boolean isFeeding() {
        return target != null;
    }

    /** The flower currently being eaten, or {@code null}. */
    @Nullable
    public BlockPos getTarget() {
        return target;
    }

    /**
     * Run one eat–wilt–search step, server-side. {@code hungry} is whether the wisp is in place and
     * able to eat. Returns {@code true} if the grazing state changed (started/stopped eating), so the
     * caller knows to resync its rotation — and to {@code notifyUpdate} the block entity.
     */
    public boolean tick(ServerLevel level, BlockPos centre, boolean hungry) {
        boolean wasFeeding = isFeeding();

        // Leaving ticks as they are is fine, because find resets them whenever it picks a target.
        if (!hungry) {
            target = null;
        } else if (target != null) {
            // Still eating? The flower could have been broken or nibbled by a player meanwhile.
            if (!level.getBlockState(target).is(flowers)) {
                target = null;
                find(level, centre);
            } else if (--ticks <= 0) {
                // Finished the flower — wilt it (it heals later) and look for the next one.
                Wilting.wilt(level, target, WiltedFlowerBlockEntity.RECOVER_TICKS);
                // A replacement is sought in the same tick. If one is found, feeding never lapses
                // and tick returns false, so no resync is requested.
                target = null;
                find(level, centre);
            }
        } else if (level.getGameTime() % SEARCH_INTERVAL == 0) {
            // When idle, scan every 10 game ticks (twice a second) rather than every tick.
            find(level, centre);
        }

        return wasFeeding != isFeeding();
    }

    /** Look for a random fresh flower to graze within {@link #RADIUS}, starting it if found. */
    public void find(Level level, BlockPos centre) {
        List<BlockPos> flowers = Wilting.findFresh(level, centre, RADIUS, this.flowers);
        // With nothing found, target is left unchanged. In tick it was already cleared, so the
        // grazer goes idle.
        if (flowers.isEmpty())
            return;
        // Pick one at random so a patch of flowers is grazed evenly rather than the nearest first.
        target = flowers.get(level.random.nextInt(flowers.size()));
        // Eating lasts GRAZE_TICKS, and then the flower is wilted for
        // WiltedFlowerBlockEntity.RECOVER_TICKS, one minute.
        ticks = GRAZE_TICKS;
    }

    /** Abandon any current flower, e.g. when the wisp is recalled or removed. */
    public void stop() {
        target = null;
        ticks = 0;
    }

    /** How many fresh eat-able flowers are within reach — for a tooltip readout. */
    public int countFresh(Level level, BlockPos centre) {
        return Wilting.findFresh(level, centre, RADIUS, flowers).size();
    }

    /** How many wilted flowers are within reach, each recovering on its own timer. */
    public int countWilted(Level level, BlockPos centre) {
        return Wilting.findWilted(level, centre, RADIUS).size();
    }

    /** Client-side: grazing particles from the current target to the eater. */
    public void clientParticles(Level level, Vec3 eater, int color) {
        if (target == null)
            return;
        BlockState flower = level.getBlockState(target);
        if (level.getBlockEntity(target) instanceof WiltedFlowerBlockEntity wilted)
            flower = wilted.getFlower();
        // Start just below the flower's centre.
        Wilting.grazeParticles(level, Vec3.atCenterOf(target).add(0, -0.15, 0), eater, flower, color);
    }

    /**
     * Keys are written only while grazing. On read, a missing "Grazing" gives a null target and a
     * missing "GrazeTicks" reads as 0.
     */
    public void write(CompoundTag tag) {
        if (target != null) {
            tag.put("Grazing", NbtUtils.writeBlockPos(target));
            tag.putInt("GrazeTicks", ticks);
        }
    }

    public void read(CompoundTag tag) {
        target = NbtUtils.readBlockPos(tag, "Grazing").orElse(null);
        ticks = tag.getInt("GrazeTicks");
    }
}
