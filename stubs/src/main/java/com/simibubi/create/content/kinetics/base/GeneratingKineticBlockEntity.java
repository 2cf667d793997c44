// Stand-in for the host (Create 6): a kinetic block entity that makes its own speed and drives its network.
package com.simibubi.create.content.kinetics.base;

import com.simibubi.create.content.kinetics.RotationPropagator;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class GeneratingKineticBlockEntity extends KineticBlockEntity {
    public GeneratingKineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public float getGeneratedSpeed() {
        return 0;
    }

    /** Takes the generated speed and passes it on through what this drives; a stopped generator stops them. */
    public void updateGeneratedRotation() {
        setSpeed(getGeneratedSpeed(), null);
        if (level != null && !level.isClientSide)
            RotationPropagator.propagateFrom(this);
    }
}
