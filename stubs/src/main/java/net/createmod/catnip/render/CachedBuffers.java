// Stand-in for the host (Catnip): hands out a buffer for a model; each buffer names the model it draws.
package net.createmod.catnip.render;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockState;

public class CachedBuffers {

    public static SuperByteBuffer partial(PartialModel partial, BlockState referenceState) {
        return new SuperByteBuffer(partial.modelLocation());
    }

    public static SuperByteBuffer partialFacing(PartialModel partial, BlockState referenceState) {
        return new SuperByteBuffer(partial.modelLocation());
    }

    public static SuperByteBuffer partialFacing(PartialModel partial, BlockState referenceState, Direction facing) {
        return new SuperByteBuffer(partial.modelLocation());
    }

    public static SuperByteBuffer partialFacingVertical(PartialModel partial, BlockState referenceState, Direction facing) {
        return new SuperByteBuffer(partial.modelLocation());
    }

    /** Named by the block's registry id. */
    public static SuperByteBuffer block(BlockState state) {
        return new SuperByteBuffer(BuiltInRegistries.BLOCK.getKey(state.getBlock()));
    }
}
