// Stand-in for the host (Minecraft 1.21.1): draws single blocks; into a recording buffer source it records the block drawn.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {

    /**
     * The stand-in keeps no table of which layer each block draws in, so every block goes through
     * cutout, which draws solid and see-through blocks alike.
     */
    public void renderSingleBlock(BlockState state, PoseStack poseStack, MultiBufferSource bufferSource,
                                  int packedLight, int packedOverlay) {
        if (bufferSource.getBuffer(RenderType.cutout()) instanceof MultiBufferSource.Recording.Buffer buffer)
            buffer.record(BuiltInRegistries.BLOCK.getKey(state.getBlock()), poseStack.last(), 0xFFFFFFFF, packedLight);
    }
}
