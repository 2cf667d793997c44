// Stand-in for the host (Catnip): hands out a buffer for a model; each buffer names the model it draws.
package net.createmod.catnip.render;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class CachedBuffers {

    public static SuperByteBuffer partial(PartialModel partial, BlockState referenceState) {
        return of(partial);
    }

    public static SuperByteBuffer partialFacing(PartialModel partial, BlockState referenceState) {
        return of(partial);
    }

    public static SuperByteBuffer partialFacingVertical(PartialModel partial, BlockState referenceState, Direction facing) {
        return of(partial);
    }

    /** A mod's partial model must be among its assets, as the model bakery finds it; Create's own are not carried here. */
    private static SuperByteBuffer of(PartialModel partial) {
        ResourceLocation id = partial.modelLocation();
        if (!id.getNamespace().equals("create") && CachedBuffers.class.getClassLoader()
                .getResource("assets/" + id.getNamespace() + "/models/" + id.getPath() + ".json") == null)
            throw new IllegalStateException("Missing model " + id);
        return new SuperByteBuffer(id);
    }

    /** Named by the block's registry id. */
    public static SuperByteBuffer block(BlockState state) {
        return new SuperByteBuffer(BuiltInRegistries.BLOCK.getKey(state.getBlock()));
    }
}
