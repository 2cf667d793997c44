// Stand-in for the host (Create 6): a block entity that turns at a speed, taken from the network it is part of.
package com.simibubi.create.content.kinetics.base;

import com.simibubi.create.api.equipment.goggles.IHaveGoggleInformation;
import com.simibubi.create.content.kinetics.RotationPropagator;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class KineticBlockEntity extends SmartBlockEntity implements IHaveGoggleInformation {
    protected float speed;
    protected BlockPos source;

    public KineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
    }

    /** A kinetic block placed beside a turning one takes up its speed. */
    @Override
    public void initialize() {
        super.initialize();
        if (!level.isClientSide && speed == 0)
            RotationPropagator.handleAdded(this);
    }

    /**
     * Always gives the stored speed; Create's getSpeed returns 0 while the network is
     * overstressed, and this stub keeps no stress.
     */
    public float getSpeed() {
        return speed;
    }

    public float getTheoreticalSpeed() {
        return speed;
    }

    public boolean hasSource() {
        return source != null;
    }

    /** Takes a speed from the network, with the position it came from. */
    public void setSpeed(float speed, BlockPos source) {
        // Speed and source are set in one call here, where Create sets them through separate
        // methods.
        this.speed = speed;
        this.source = source;
        sendData();
    }

    public static float convertToDirection(float axisSpeed, Direction d) {
        return d.getAxisDirection() == Direction.AxisDirection.POSITIVE ? axisSpeed : -axisSpeed;
    }

    @Override
    protected void write(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(compound, registries, clientPacket);
        compound.putFloat("Speed", speed);
        if (source != null)
            compound.put("Source", NbtUtils.writeBlockPos(source));
    }

    @Override
    protected void read(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(compound, registries, clientPacket);
        speed = compound.getFloat("Speed");
        source = NbtUtils.readBlockPos(compound, "Source").orElse(null);
    }
}
