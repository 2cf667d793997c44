// Stand-in for the host (Create 6): renders kinetic block entities; its helpers turn a model with the block's rotation.
package com.simibubi.create.content.kinetics.base;

import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.foundation.blockEntity.renderer.SafeBlockEntityRenderer;

import net.createmod.catnip.animation.AnimationTickHolder;
import net.createmod.catnip.render.SuperByteBuffer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class KineticBlockEntityRenderer<T extends KineticBlockEntity> extends SafeBlockEntityRenderer<T> {

    public KineticBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    /** Draws nothing; subclasses draw their models. */
    @Override
    protected void renderSafe(T be, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay) {
    }

    /**
     * The rotation in radians: speed × 3/10 degrees per tick of render time, within one turn. No
     * per-position offset is added.
     */
    public static float getAngleForBe(KineticBlockEntity be, BlockPos pos, Direction.Axis axis) {
        float time = AnimationTickHolder.getRenderTime(be.getLevel());
        float degrees = (time * be.getSpeed() * 3f / 10) % 360;
        return (float) Math.toRadians(degrees);
    }

    /** Turns the buffer by angle radians about the block centre, around the positive axis, and sets its light. */
    public static SuperByteBuffer kineticRotationTransform(SuperByteBuffer buffer, KineticBlockEntity be,
                                                           Direction.Axis axis, float angle, int light) {
        return buffer.rotateCentered(angle, Direction.get(Direction.AxisDirection.POSITIVE, axis)).light(light);
    }
}
