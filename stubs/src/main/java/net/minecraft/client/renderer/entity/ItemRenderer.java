// Stand-in for the host (Minecraft 1.21.1): draws item stacks; into a recording buffer source it records the item drawn.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemRenderer {

    /** An empty stack draws nothing. Items go through cutout, as the stand-in has no item layers. */
    public void renderStatic(ItemStack stack, ItemDisplayContext displayContext, int packedLight, int packedOverlay,
                             PoseStack poseStack, MultiBufferSource bufferSource, Level level, int seed) {
        if (stack.isEmpty())
            return;
        if (bufferSource.getBuffer(RenderType.cutout()) instanceof MultiBufferSource.Recording.Buffer buffer)
            buffer.record(BuiltInRegistries.ITEM.getKey(stack.getItem()), poseStack.last(), 0xFFFFFFFF, packedLight);
    }
}
