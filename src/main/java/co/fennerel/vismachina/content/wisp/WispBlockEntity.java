/*
 * Runs a wisp's attunement as a tick-driven state machine. offer starts it when at least six
 * matching flowers stand in range, and the server tick then advances a counter and rechecks the
 * garden every ten ticks. It either finishes by storing the element or aborts into a cross
 * cooldown. write and read persist the four state fields and carry them to clients, which rerun
 * the counters locally so the spinning head and drifting petals advance smoothly between syncs. As
 * a WispHost it only gives its wisp up, by swapping itself for an empty pedestal.
 */
package co.fennerel.vismachina.content.wisp;

import co.fennerel.vismachina.content.wand.IHaveWandInformation;
import co.fennerel.vismachina.registry.VMBlocks;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import java.util.List;

import net.createmod.catnip.animation.LerpedFloat;
import net.createmod.catnip.math.AngleHelper;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Holds a single {@link WispElement}, which it gains by attuning to an offered element while enough of that
 * element's flowers grow nearby.
 * <p>
 * While it is attuning the head spins. If there are too few matching flowers, the wisp turns cross for a
 * while and refuses further offers. An attuned wisp accepts no other element.
 */
public class WispBlockEntity extends SmartBlockEntity implements IHaveWandInformation, WispHost {

    /**
     * With the fixed ±1 vertical band, the scanned box is 11 by 3 by 11, which is 363 positions
     * including the wisp's own.
     */
    public static final int ATTUNE_RADIUS = 5;
    /** Matching flowers in range needed to attune. */
    public static final int ATTUNE_FLOWERS = 6;
    /**
     * Progress is attuneTicks divided by this, so 100 ticks reads as 0.25.
     */
    public static final int ATTUNE_TICKS = 400;
    public static final int CROSS_TICKS = 600;
    /**
     * 400 is a multiple of this, so the final tick is rechecked before attunement finishes.
     */
    public static final int GARDEN_CHECK_INTERVAL = 10;
    /**
     * Between these resyncs the client counts ticks on its own.
     */
    public static final int SYNC_INTERVAL = 20;

    protected final LerpedFloat headAngle = LerpedFloat.angular();
    /** Server-authoritative, synced to the client by {@link #write}. */
    private WispElement element = WispElement.NONE;
    /** The element being attuned to, or {@link WispElement#NONE}. */
    private WispElement attuning = WispElement.NONE;
    private int attuneTicks;
    /** Cooldown shared by both failure paths. */
    private int crossTicks;

    /**
     * A state without FACING is treated as SOUTH, and the modulo keeps the start in range, e.g.
     * 270 + 180 = 450 becomes 90.
     */
    public WispBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
        // Start facing opposite the block's FACING.
        headAngle.startWithValue((AngleHelper.horizontalAngle(state.getOptionalValue(WispBlock.FACING).orElse(Direction.SOUTH)) + 180) % 360);
    }

    public WispElement getElement() {
        return element;
    }

    /**
     * Drops any attunement in progress and any cross cooldown, then syncs.
     */
    public void setElement(WispElement element) {
        this.element = element;
        this.attuning = WispElement.NONE;
        this.attuneTicks = 0;
        this.crossTicks = 0;
        notifyUpdate();
    }

    // ------------------------------------------------------------------ WispHost

    @Override
    public WispElement getWisp() {
        return element;
    }

    @Override
    public boolean canReceiveWisp() {
        return false;
    }

    @Override
    public WispElement takeWisp() {
        WispElement taken = element;
        // Replaces this block with a pedestal that keeps the same FACING, so the element is read
        // into taken before the swap.
        level.setBlockAndUpdate(worldPosition, VMBlocks.WISP_PEDESTAL.getDefaultState().setValue(WispBlock.FACING, getBlockState().getValue(WispBlock.FACING)));
        return taken;
    }

    @Override
    public void receiveWisp(WispElement element) {
        throw new IllegalStateException("A wisp block already holds a wisp");
    }

    public boolean isAttuned() {
        return element.isAttuned();
    }

    public boolean isAttuning() {
        return attuning.isAttuned();
    }

    /** The element offered, while {@link #isAttuning()}. */
    public WispElement getAttuningElement() {
        return attuning;
    }

    public float getAttuneProgress() {
        return isAttuning() ? Mth.clamp(attuneTicks / (float) ATTUNE_TICKS, 0, 1) : 0;
    }

    public boolean isCross() {
        return crossTicks > 0;
    }

    /**
     * Offers an element to attune to. With too few matching flowers nearby the wisp turns cross instead.
     *
     * @return whether attuning to the offered element began
     */
    public boolean offer(WispElement offered) {
        // Refuses NONE, an attuned wisp, one mid-attunement and one still cross, without changing
        // any state.
        if (!offered.isAttuned() || isAttuned() || isAttuning() || isCross()) return false;

        if (countFlowers(offered) < ATTUNE_FLOWERS) {
            crossTicks = CROSS_TICKS;
            level.playSound(null, worldPosition, SoundEvents.BLAZE_HURT, SoundSource.BLOCKS, 0.3f, 1.6f);
            notifyUpdate();
            return false;
        }

        attuning = offered;
        attuneTicks = 0;
        level.playSound(null, worldPosition, SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.BLOCKS, 0.8f, 0.9f);
        notifyUpdate();
        return true;
    }

    /** How many blocks of this element's flower tag are within {@link #ATTUNE_RADIUS}. */
    public int countFlowers(WispElement of) {
        // NONE has no flower tag, and a block entity outside a level has nothing to scan, so both
        // cases count 0.
        if (of.getFlowerTag() == null || level == null) return 0;
        int count = 0;
        for (BlockPos p : BlockPos.betweenClosed(worldPosition.offset(-ATTUNE_RADIUS, -1, -ATTUNE_RADIUS),
                worldPosition.offset(ATTUNE_RADIUS, 1, ATTUNE_RADIUS)))
            if (level.getBlockState(p).is(of.getFlowerTag())) count++;
        return count;
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
    }

    @Override
    public boolean addToWandTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
        tooltip.addAll(WispInfo.describe(this));
        return true;
    }

    @Override
    public void tick() {
        super.tick();

        // Clients mirror the counters without authority. attuneTicks is capped so progress stops
        // at 1, and crossTicks counts down so the sulking ends on time. The next synced packet
        // overwrites both.
        if (level.isClientSide) {
            if (isAttuning() && attuneTicks < ATTUNE_TICKS) attuneTicks++;
            if (crossTicks > 0) crossTicks--;
            tickAnimation();
            if (isAttuning()) spawnAttuneParticles();
            return;
        }

        // Sync once the cross cooldown runs out.
        if (crossTicks > 0 && --crossTicks == 0) notifyUpdate();

        if (!isAttuning()) return;

        // The counter rises before both checks, so on tick 400 the recount runs first and a
        // thinned garden interrupts even at full progress.
        attuneTicks++;
        // Periodically resync attuning progress to clients.
        if (attuneTicks % SYNC_INTERVAL == 0) sendData();

        if (attuneTicks % GARDEN_CHECK_INTERVAL == 0 && countFlowers(attuning) < ATTUNE_FLOWERS)
            interruptAttuning();
        else if (attuneTicks >= ATTUNE_TICKS)
            finishAttuning();
    }

    private void interruptAttuning() {
        attuning = WispElement.NONE;
        attuneTicks = 0;
        crossTicks = CROSS_TICKS;
        level.playSound(null, worldPosition, SoundEvents.BLAZE_HURT, SoundSource.BLOCKS, 0.4f, 1.4f);
        notifyUpdate();
    }

    private void finishAttuning() {
        element = attuning;
        attuning = WispElement.NONE;
        attuneTicks = 0;
        notifyUpdate();

        // The cast holds because this method is reached only from the server branch of tick.
        ServerLevel level = (ServerLevel) this.level;
        level.playSound(null, worldPosition, SoundEvents.AMETHYST_BLOCK_RESONATE, SoundSource.BLOCKS, 1, 1.2f);
        level.sendParticles(ParticleTypes.HAPPY_VILLAGER, worldPosition.getX() + 0.5, worldPosition.getY() + 0.6,
                worldPosition.getZ() + 0.5, 30, 0.3, 0.3, 0.3, 0.05);
    }

    @Override
    protected void write(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(compound, registries, clientPacket);
        // The attuning state and the cooldown are written only while active, so an idle wisp
        // carries just the element.
        compound.putString("Element", element.getSerializedName());
        if (isAttuning()) {
            compound.putString("Attuning", attuning.getSerializedName());
            compound.putInt("AttuneTicks", attuneTicks);
        }
        if (crossTicks > 0) compound.putInt("CrossTicks", crossTicks);
    }

    @Override
    protected void read(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(compound, registries, clientPacket);
        // A missing key reads back as an empty string or 0, and byName maps an unmatched name to
        // NONE. An idle wisp therefore reloads as not attuning and with no cooldown.
        element = WispElement.byName(compound.getString("Element"));
        attuning = WispElement.byName(compound.getString("Attuning"));
        attuneTicks = compound.getInt("AttuneTicks");
        crossTicks = compound.getInt("CrossTicks");
    }

    public float getHeadAngle(float partialTicks) {
        return headAngle.getValue(partialTicks);
    }

    @OnlyIn(Dist.CLIENT)
    private void tickAnimation() {
        // The spin grows from 4° per tick at the start to 44° at full progress, e.g. 24° halfway.
        // updateChaseTarget pins the chaser to the current value so the head doesn't swing back
        // when attunement ends.
        if (isAttuning()) {
            // Spin faster as attuning progresses.
            float spin = 4 + 40 * getAttuneProgress();
            headAngle.setValue(headAngle.getValue() + spin);
            headAngle.updateChaseTarget(headAngle.getValue());
            return;
        }

        // With no local player the head aims at yaw 0; otherwise it aims at the yaw from the block
        // centre to the player.
        float target = 0;
        LocalPlayer player = Minecraft.getInstance().player;
        if (player != null) {
            double dx = player.getX() - (getBlockPos().getX() + 0.5);
            double dz = player.getZ() - (getBlockPos().getZ() + 0.5);
            target = AngleHelper.deg(-Mth.atan2(dz, dx)) - 90;
        }

        // While cross, turn away from the player with some jitter.
        if (isCross()) target += 180 + (level.random.nextFloat() - 0.5f) * 40;

        // Rebasing by the shortest difference stops the head turning the long way: at 350 aiming
        // at 10, the target becomes 370, a 20° turn.
        target = headAngle.getValue() + AngleHelper.getShortestAngleDiff(headAngle.getValue(), target);
        headAngle.chase(target, isCross() ? 0.6f : 0.25, LerpedFloat.Chaser.exp(5));
        headAngle.tickChaser();
    }

    @OnlyIn(Dist.CLIENT)
    private void spawnAttuneParticles() {
        // NONE has no display flower. Otherwise a particle appears on about one tick in three.
        if (attuning.getDisplayFlower() == null) return;
        RandomSource r = level.random;
        if (r.nextInt(3) != 0) return;

        // Each particle starts on a ring 1 to 2.5 blocks out and within 0.3 blocks of the centre's
        // height. It then moves 8% of its offset per tick back toward the centre, with a slight
        // lift.
        double angle = r.nextDouble() * Math.PI * 2;
        double dist = 1 + r.nextDouble() * 1.5;
        double cx = worldPosition.getX() + 0.5;
        double cy = worldPosition.getY() + 0.5;
        double cz = worldPosition.getZ() + 0.5;
        double x = cx + Math.cos(angle) * dist;
        double z = cz + Math.sin(angle) * dist;
        double y = cy - 0.3 + r.nextDouble() * 0.6;

        level.addParticle(new ItemParticleOption(ParticleTypes.ITEM, new ItemStack(attuning.getDisplayFlower())),
                x, y, z, (cx - x) * 0.08, (cy - y) * 0.08 + 0.02, (cz - z) * 0.08);
    }
}
