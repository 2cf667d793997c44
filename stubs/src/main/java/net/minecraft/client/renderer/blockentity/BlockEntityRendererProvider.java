// Stand-in for the host (Minecraft 1.21.1): makes a block entity renderer from the renderer context.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {

    BlockEntityRenderer<T> create(Context context);

    /** What a renderer is made with; the stand-in's carries nothing. */
    class Context {
    }
}
