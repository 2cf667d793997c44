package co.fennerel.vismachina.content.wheel;

import co.fennerel.vismachina.registry.VMBlockEntityTypes;

import com.simibubi.create.content.kinetics.base.DirectionalKineticBlock;
import com.simibubi.create.content.kinetics.simpleRelays.ICogWheel;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The Wisp Wheel block: it turns about FACING's axis, drives a shaft on its FACING face only, and
 * its rim meshes like a small cogwheel with a cogwheel beside it on the same axis.
 */
public class WispWheelBlock extends DirectionalKineticBlock implements IBE<WispWheelBlockEntity>, ICogWheel {

    public WispWheelBlock(Properties properties) {
        super(properties);
    }

    @Override
    public Direction.Axis getRotationAxis(BlockState state) {
        return state.getValue(FACING).getAxis();
    }

    @Override
    public boolean hasShaftTowards(LevelReader world, BlockPos pos, BlockState state, Direction face) {
        return face == state.getValue(FACING);
    }

    @Override
    public Class<WispWheelBlockEntity> getBlockEntityClass() {
        return WispWheelBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends WispWheelBlockEntity> getBlockEntityType() {
        return VMBlockEntityTypes.WISP_WHEEL.get();
    }
}
