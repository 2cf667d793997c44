package co.fennerel.vismachina.content.pedestal;

import co.fennerel.vismachina.content.wand.IHaveWandInformation;
import co.fennerel.vismachina.content.wisp.WispBlockEntity;
import co.fennerel.vismachina.content.wisp.WispElement;
import co.fennerel.vismachina.content.wisp.WispHost;
import co.fennerel.vismachina.content.wisp.WispInfo;
import co.fennerel.vismachina.registry.VMBlocks;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * The Wisp Pedestal holds a charm; once the charm has rested on it for
 * {@link #ATTRACT_TICKS} ticks, the pedestal turns into a wisp block. A wisp handed
 * to a bare pedestal turns it into a wisp block of that element right away.
 */
public class WispPedestalBlockEntity extends SmartBlockEntity implements IHaveWandInformation, WispHost {

    /** Ticks a charm needs on the pedestal before it yields a wisp. */
    public static final int ATTRACT_TICKS = 600;

    /**
     * The client advances its own charmTicks between these syncs. Each sync every 20 ticks
     * corrects any drift.
     */
    public static final int SYNC_INTERVAL = 20;

    private ItemStack charm = ItemStack.EMPTY;
    private int charmTicks;

    public WispPedestalBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public boolean hasCharm() {
        return !charm.isEmpty();
    }

    public ItemStack getCharm() {
        return charm;
    }

    /**
     * Restarts the gathering timer even when a charm was already present.
     */
    public void setCharm(ItemStack stack) {
        this.charm = stack;
        this.charmTicks = 0;
        notifyUpdate();
    }

    /** Takes the charm out without dropping it into the world. */
    public ItemStack removeCharm() {
        ItemStack taken = charm;
        this.charm = ItemStack.EMPTY;
        charmTicks = 0;
        notifyUpdate();
        return taken;
    }

    /** Drops any held charm into the world. */
    public void dropCharm() {
        // Does nothing on the client, before a level is set, or when empty.
        if (level == null || level.isClientSide || charm.isEmpty())
            return;
        Containers.dropItemStack(level, worldPosition.getX(), worldPosition.getY(),
                worldPosition.getZ(), charm);
        charm = ItemStack.EMPTY;
    }

    // WispHost — the pedestal never holds a wisp itself; receiving one replaces the
    // pedestal with a wisp block of that element.
    @Override
    @Nullable
    public WispElement getWisp() {
        return null;
    }

    @Override
    public boolean canReceiveWisp() {
        // A wisp would replace this block, so none is accepted while a charm is gathering.
        return !hasCharm(); // not while a charm is gathering
    }

    @Override
    @Nullable
    public WispElement takeWisp() {
        return null;
    }

    @Override
    public void receiveWisp(WispElement element) {
        // The wisp block keeps the pedestal's facing.
        Direction facing = getBlockState().getValue(HorizontalDirectionalBlock.FACING);
        BlockState wisp = VMBlocks.WISP.getDefaultState().setValue(HorizontalDirectionalBlock.FACING, facing);
        level.setBlockAndUpdate(worldPosition, wisp);
        // The lookup returns the block entity of the newly placed wisp block, not this one.
        if (level.getBlockEntity(worldPosition) instanceof WispBlockEntity wbe)
            wbe.setElement(element);
    }

    /** Progress of the held charm, 0..1; zero without a charm. */
    public float getProgress() {
        // Clamped because charmTicks can pass ATTRACT_TICKS. For example, 300 ticks gives 0.5.
        return hasCharm() ? Math.min(1f, charmTicks / (float) ATTRACT_TICKS) : 0f;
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
        if (level == null || charm.isEmpty())
            return;

        // Counts on both sides so the client's progress moves smoothly between syncs.
        charmTicks++;
        if (level.isClientSide)
            return;

        if (charmTicks % SYNC_INTERVAL == 0) // keep the client's progress in step
            sendData();
        // 600 ticks is 30 seconds at 20 ticks per second. Unlike receiveWisp, no element is set on
        // the new block.
        if (charmTicks >= ATTRACT_TICKS)
            summonWisp();
    }

    private void summonWisp() {
        ServerLevel serverLevel = (ServerLevel) level;
        Direction facing = getBlockState().getValue(HorizontalDirectionalBlock.FACING);
        BlockState wisp = VMBlocks.WISP.getDefaultState()
                .setValue(HorizontalDirectionalBlock.FACING, facing);

        // The charm is consumed and the pedestal becomes a wisp block.
        this.charm = ItemStack.EMPTY;
        serverLevel.setBlockAndUpdate(worldPosition, wisp);

        serverLevel.playSound(null, worldPosition, SoundEvents.BLAZE_AMBIENT, SoundSource.BLOCKS,
                0.35f, 1.5f);
        serverLevel.sendParticles(ParticleTypes.END_ROD, worldPosition.getX() + .5,
                worldPosition.getY() + .5, worldPosition.getZ() + .5, 24, 0.2, 0.2, 0.2, 0.02);
    }

    @Override
    protected void write(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(compound, registries, clientPacket);
        // CharmTicks is written only with a charm. A read without it yields 0.
        if (!charm.isEmpty()) {
            compound.put("Charm", charm.save(registries));
            compound.putInt("CharmTicks", charmTicks);
        }
    }

    @Override
    protected void read(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(compound, registries, clientPacket);
        charm = compound.contains("Charm")
                ? ItemStack.parseOptional(registries, compound.getCompound("Charm"))
                : ItemStack.EMPTY;
        charmTicks = compound.getInt("CharmTicks");
    }
}
