package co.fennerel.vismachina.content.wilt;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The husk left behind when a wisp grazes a flower: the flower's appearance drooping (see
 * {@link WiltedFlowerRenderer}), counting down its recovery time and putting the flower back once it
 * gets there. It carries the block state it will restore plus the remaining and original tick counts.
 */
public class WiltedFlowerBlockEntity extends SmartBlockEntity {

    /** Default recovery delay — 1 minute at 20 ticks/second. */
    public static final int RECOVER_TICKS = 20 * 60;

    /**
     * A placeholder until setFlower or read supplies the real flower.
     */
    private BlockState flower = Blocks.DANDELION.defaultBlockState();
    private int recoverTicks;
    /** The full recovery delay this husk started with — synced so the clients can scale the wilt. */
    private int totalTicks;

    public WiltedFlowerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
        // Both start equal, so getWilt reads 1 (fully wilted) before setFlower is called.
        recoverTicks = totalTicks = RECOVER_TICKS;
    }

    /** No behaviours needed. */
    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {}

    public BlockState getFlower() {
        return flower;
    }

    /** What this husk is, and how long until it recovers. */
    public void setFlower(BlockState flower, int recoverTicks) {
        this.flower = flower;
        this.recoverTicks = recoverTicks;
        this.totalTicks = recoverTicks;
        notifyUpdate();
    }

    /**
     * How wilted it is, scaling from {@code 1} (just wilted) down to {@code 0} (fully recovered): the
     * share of the delay {@link #setFlower} set that is still left. Clock-free, so every client reads
     * the same value from the last-synced remaining ticks.
     */
    public float getWilt() {
        // For example, 300 left of 1200 gives 0.25. A zero or negative total from setFlower reads
        // as fully recovered instead of dividing by zero.
        return totalTicks <= 0 ? 0 : Mth.clamp(recoverTicks / (float) totalTicks, 0, 1);
    }

    /**
     * Cut the remaining recovery down to {@code ticks} if it is longer. Never lengthens a timer
     * already due sooner.
     */
    public void hasten(int ticks) {
        // An equal or longer request returns without changing the timer or sending a sync.
        if (recoverTicks <= ticks)
            return;
        recoverTicks = ticks;
        notifyUpdate();
    }

    /** Put the flower back with a puff of particles and a sound. */
    public void recover() {
        if (level == null || level.isClientSide)
            return;
        ServerLevel serverLevel = (ServerLevel) level;
        // Replacing the block removes this block entity, so recover runs only once. UPDATE_ALL
        // notifies neighbours and clients.
        serverLevel.setBlock(worldPosition, flower, Block.UPDATE_ALL);
        serverLevel.sendParticles(ParticleTypes.HAPPY_VILLAGER, worldPosition.getX() + 0.5, worldPosition.getY() + 0.4,
                worldPosition.getZ() + 0.5, 6, 0.2, 0.2, 0.2, 0.01);
        serverLevel.playSound(null, worldPosition, SoundEvents.AZALEA_LEAVES_PLACE, SoundSource.BLOCKS, 0.4F, 1.4F);
    }

    @Override
    public void tick() {
        super.tick();
        // The countdown runs on both sides, so the client animation keeps moving between syncs.
        // Only the server restores the flower.
        if (recoverTicks > 0)
            recoverTicks--;
        if (!level.isClientSide && recoverTicks <= 0)
            recover();
    }

    @Override
    protected void write(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(compound, registries, clientPacket);
        compound.put("Flower", NbtUtils.writeBlockState(flower));
        compound.putInt("RecoverTicks", recoverTicks);
        compound.putInt("TotalTicks", totalTicks);
    }

    @Override
    protected void read(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(compound, registries, clientPacket);
        if (compound.contains("Flower"))
            flower = NbtUtils.readBlockState(BuiltInRegistries.BLOCK.asLookup(), compound.getCompound("Flower"));
        // A missing key reads as 0, so that husk recovers on the next server tick.
        recoverTicks = compound.getInt("RecoverTicks");
        // Clamped so the wilt never divides by zero.
        totalTicks = Math.max(1, compound.getInt("TotalTicks"));
    }
}
