package co.fennerel.vismachina.content.wheel;

import co.fennerel.vismachina.content.wisp.WispElement;
import co.fennerel.vismachina.registry.VMPartialModels;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.simibubi.create.AllPartialModels;
import com.simibubi.create.content.kinetics.base.KineticBlockEntityRenderer;

import net.createmod.catnip.animation.AnimationTickHolder;
import net.createmod.catnip.render.CachedBuffers;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Renders the wheel's half shaft and cog, spinning on the axis, and the driving wisp seated in front
 * of the axle when one is present.
 */
public class WispWheelRenderer extends KineticBlockEntityRenderer<WispWheelBlockEntity> {

    /** How far the wisp model stands off the face, in block units (world-space offset). */
    private static final float WISP_DISTANCE = 0.3125f;
    /** Vertical nudge standing the wisp's centre on the shaft axis. */
    private static final float WISP_MODEL_CENTRE_FIX = 1f / 32f;

    public WispWheelRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    protected void renderSafe(WispWheelBlockEntity be, float partialTicks, PoseStack ms, MultiBufferSource buffer,
                              int light, int overlay) {
        BlockState state = be.getBlockState();
        Direction facing = state.getValue(WispWheelBlock.FACING);
        Direction.Axis axis = facing.getAxis();
        // The shaft, the cog and the wisp all use this one angle, so they turn in lockstep.
        float runningAngle = KineticBlockEntityRenderer.getAngleForBe(be, be.getBlockPos(), axis);

        // The large wheel (the cog) plus the driven shaft, both spinning on the axis.
        VertexConsumer solid = buffer.getBuffer(RenderType.solid());
        KineticBlockEntityRenderer
                .kineticRotationTransform(CachedBuffers.partialFacing(AllPartialModels.SHAFT_HALF, state), be, axis,
                        runningAngle, light)
                .renderInto(ms, solid);
        KineticBlockEntityRenderer
                .kineticRotationTransform(
                        CachedBuffers.partialFacingVertical(VMPartialModels.WHEEL_COG, state, facing), be,
                        axis, runningAngle, light)
                .renderInto(ms, solid);

        // The wisp sits WISP_DISTANCE (5/16 block) against the facing normal, the same point
        // wispCentre uses for particles.
        WispElement wisp = be.getWisp();
        if (wisp == null)
            return;

        // Gentle bob, phase-offset per block entity.
        float time = AnimationTickHolder.getRenderTime(be.getLevel()) + be.hashCode() % 13 * 16f;
        // Java's % keeps the sign of hashCode, so the phase offset ranges from -192 to +192 ticks.
        // Any phase is fine. The bob is ±1/24 block with a period of 32π, about 100 ticks. The %
        // 2π keeps the sine argument within one period.
        float bob = Mth.sin((float) (time / 16f % (2 * Math.PI))) / 24f;

        // Stands off the face, turning with the wheel.
        CachedBuffers.partial(VMPartialModels.forElement(wisp), state)
                .translate(-facing.getStepX() * WISP_DISTANCE,
                        WISP_MODEL_CENTRE_FIX - facing.getStepY() * WISP_DISTANCE + bob,
                        -facing.getStepZ() * WISP_DISTANCE)
                .rotateCentered(runningAngle, Direction.UP)
                .light(LightTexture.FULL_BRIGHT)
                .renderInto(ms, buffer.getBuffer(RenderType.solid()));
    }
}
