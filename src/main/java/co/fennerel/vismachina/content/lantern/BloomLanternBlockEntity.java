/*
 * Holds an optional wisp element; when that element is the Verdant driver and its grazer reports
 * feeding, the server runs two timed effects. Every fifth game tick it may grow crops, and every
 * tenth it hastens wilted flowers within the radius and records how many it found. The server tick
 * also drives the grazer, and both a true grazer result and a change in that count call
 * notifyUpdate, so clients get the new state through write and read. Clients only spawn particles
 * while running. Wisps enter and leave through receiveWisp and takeWisp, which start the grazer's
 * search or stop it and clear the count.
 */
package co.fennerel.vismachina.content.lantern;

import co.fennerel.vismachina.content.wand.IHaveWandInformation;
import co.fennerel.vismachina.content.wilt.Grazer;
import co.fennerel.vismachina.content.wilt.WiltedFlowerBlockEntity;
import co.fennerel.vismachina.content.wilt.Wilting;
import co.fennerel.vismachina.content.wisp.WispElement;
import co.fennerel.vismachina.content.wisp.WispHost;
import co.fennerel.vismachina.content.wisp.WispInfo;
import co.fennerel.vismachina.registry.VMTags;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Bloom Lantern — holds a wisp; with a Verdant wisp that is being fed through its
 * {@link Grazer}, it hastens nearby wilted flowers and gently grows crops within
 * its radius.
 */
public class BloomLanternBlockEntity extends SmartBlockEntity implements WispHost, IHaveWandInformation {

    public static final WispElement DRIVER = WispElement.VERDANT;
    public static final int RADIUS = 5;
    /**
     * Amount passed to hasten for each wilted flower found on a tend pass.
     */
    public static final int TENDED_RECOVER_TICKS = 40;

    private static final int TEND_INTERVAL = 10;
    private static final int GROW_INTERVAL = 5;
    /**
     * Per-block chance on each grow pass; with 3% and a pass every 5 ticks, a given growable block
     * is picked about once per 167 ticks on average (5 / 0.03).
     */
    private static final float GROW_CHANCE = 0.03f;

    @Nullable
    private WispElement wisp;
    private final Grazer grazer = new Grazer(DRIVER.getFlowerTag());
    /**
     * Count of wilted flowers found on the last tend pass; synced to clients and reset to 0 when
     * the wisp is taken.
     */
    private int tending;

    public BloomLanternBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public boolean isRunning() {
        // A Verdant wisp alone does nothing until the grazer is feeding; on the client this
        // depends on the grazer state read from the synced tag.
        return wisp == DRIVER && grazer.isFeeding();
    }

    /** Wilted flowers currently being hastened. */
    public int getTending() {
        return tending;
    }

    /** Nearby fresh flowers, as counted by the grazer. */
    public int getFreshFlowers() {
        // Not stored: the grazer is asked again on every call.
        return grazer.countFresh(level, worldPosition);
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) { }

    @Override
    public void tick() {
        super.tick();
        if (level.isClientSide) {
            if (isRunning()) {
                spawnParticles();
                // Safe to use wisp here, since isRunning has just confirmed it equals DRIVER.
                grazer.clientParticles(level, wispCentre(), wisp.getColor());
            }
            return;
        }

        // The grazer ticks even without a Verdant wisp, told by the flag whether the driver is
        // present; a true result triggers a sync.
        if (grazer.tick((ServerLevel) level, worldPosition, wisp == DRIVER))
            notifyUpdate();
        if (!isRunning())
            return;

        // Both passes key off game time, so with intervals 5 and 10 time 20 runs growth and
        // tending, time 25 only growth.
        if (level.getGameTime() % GROW_INTERVAL == 0)
            growCrops();

        if (level.getGameTime() % TEND_INTERVAL != 0)
            return;

        List<WiltedFlowerBlockEntity> wilted = Wilting.findWilted(level, worldPosition, RADIUS);
        for (WiltedFlowerBlockEntity flower : wilted)
            flower.hasten(TENDED_RECOVER_TICKS);
        // Only a change is synced, so a steady count of, say, 3 flowers sends nothing further.
        if (wilted.size() != tending) {
            tending = wilted.size();
            notifyUpdate();
        }
    }

    public Vec3 wispCentre() {
        // Block centre horizontally, 7/16 up from the bottom, the same height the renderer uses
        // for the drawn wisp.
        return Vec3.atLowerCornerOf(worldPosition).add(0.5, 7 / 16f, 0.5);
    }

    private void growCrops() {
        ServerLevel serverLevel = (ServerLevel) level;
        RandomSource r = level.random;
        // The box spans RADIUS in x and z but only 2 in y: for RADIUS 5 that is 11×5×11 = 605
        // positions per pass.
        for (BlockPos p : BlockPos.betweenClosed(worldPosition.offset(-RADIUS, -2, -RADIUS),
                worldPosition.offset(RADIUS, 2, RADIUS))) {
            BlockState state = level.getBlockState(p);
            if (!state.is(VMTags.LANTERN_GROWABLE))
                continue;
            if (r.nextFloat() > GROW_CHANCE)
                continue;

            // betweenClosed reuses one mutable position, so it is copied before being handed to
            // the block methods.
            BlockPos pos = p.immutable();
            // Valid bonemeal targets go through the usual success roll; if that roll fails, the
            // particles below still appear.
            if (state.getBlock() instanceof BonemealableBlock b && b.isValidBonemealTarget(level, pos, state)) {
                if (b.isBonemealSuccess(level, r, pos, state))
                    b.performBonemeal(serverLevel, r, pos, state);
            } else if (state.isRandomlyTicking()) {
                state.randomTick(serverLevel, pos, r);
            } else {
                // Blocks that are neither a valid bonemeal target nor randomly ticking are skipped
                // without particles.
                continue;
            }
            serverLevel.sendParticles(ParticleTypes.HAPPY_VILLAGER, pos.getX() + .5, pos.getY() + .5,
                    pos.getZ() + .5, 3, .25, .25, .25, 0);
        }
    }

    private void spawnParticles() {
        RandomSource r = level.random;
        // Roughly one client tick in six gets a particle.
        if (r.nextInt(6) != 0)
            return;
        level.addParticle(ParticleTypes.HAPPY_VILLAGER,
                worldPosition.getX() + .3 + r.nextDouble() * .4,
                worldPosition.getY() + .3 + r.nextDouble() * .5,
                worldPosition.getZ() + .3 + r.nextDouble() * .4, 0, .02, 0);
    }

    // ==== WispHost ====

    @Override
    @Nullable
    public WispElement getWisp() {
        return wisp;
    }

    @Override
    public boolean canReceiveWisp() {
        return wisp == null;
    }

    @Override
    @Nullable
    public WispElement takeWisp() {
        WispElement taken = wisp;
        wisp = null;
        // Stopping the grazer and zeroing the count makes the synced state show an idle lantern.
        grazer.stop();
        tending = 0;
        notifyUpdate();
        return taken;
    }

    @Override
    public void receiveWisp(WispElement element) {
        wisp = element;
        if (wisp == DRIVER && !level.isClientSide)
            grazer.find(level, worldPosition);
        notifyUpdate();
    }

    @Override
    public boolean addToWandTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
        tooltip.addAll(WispInfo.describe(this));
        return true;
    }

    // ==== NBT ====

    @Override
    protected void write(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(compound, registries, clientPacket);
        // The key is omitted when empty; read treats its absence as no wisp, so a removal reaches
        // the client.
        if (wisp != null)
            compound.putString("Wisp", wisp.getSerializedName());
        grazer.write(compound);
        compound.putInt("Tending", tending);
    }

    @Override
    protected void read(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(compound, registries, clientPacket);
        wisp = compound.contains("Wisp") ? WispElement.byName(compound.getString("Wisp")) : null;
        grazer.read(compound);
        tending = compound.getInt("Tending");
    }
}
