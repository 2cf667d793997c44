package co.fennerel.vismachina.content.wilt;

import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.foundation.blockEntity.renderer.SafeBlockEntityRenderer;

import net.createmod.catnip.render.CachedBuffers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

/**
 * Draws the wilting animation of a {@link WiltedFlowerBlockEntity}: the flower it holds, short and
 * tinted a dry yellow-brown when just wilted, growing back to full height and its normal colour as
 * the recovery runs out.
 */
public class WiltedFlowerRenderer extends SafeBlockEntityRenderer<WiltedFlowerBlockEntity> {

    /** The wilted tint, multiplied onto the flower — a dry yellow-brown. */
    private static final float[] WILTED_TINT = {0.62f, 0.55f, 0.38f};

    /** Height of the wilted bud as a fraction of the flower's full height — clearly smaller, but still a
     *  visible dried-up stem rather than a nub, so the growth from it actually shows. */
    private static final float DROOP = 0.7f;

    /**
     * The context is not needed; the model comes from CachedBuffers.
     */
    public WiltedFlowerRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    protected void renderSafe(WiltedFlowerBlockEntity be, float partialTicks, PoseStack ms, MultiBufferSource buffer,
                              int light, int overlay) {
        // Fully wilted at 1, the full bloom at 0: tint and height both recover as the timer runs out,
        // so by the time the real block replaces this one there is no mismatch to jump.
        float wilt = be.getWilt();
        // Mth.lerp(delta, start, end) is start + delta × (end − start). Wilt 0 gives 1 (no tint)
        // and wilt 1 gives the full tint; at 0.5, red is 0.81.
        float r = Mth.lerp(wilt, 1, WILTED_TINT[0]);
        float g = Mth.lerp(wilt, 1, WILTED_TINT[1]);
        float b = Mth.lerp(wilt, 1, WILTED_TINT[2]);
        // Height runs from 0.7 at full wilt back to 1. At wilt 0.5 it is 0.85.
        float droop = Mth.lerp(wilt, 1, DROOP);

        // The cached model carries the offset for BlockPos.ZERO; shift it to this position's offset.
        Vec3 offset = be.getFlower().getOffset(be.getLevel(), be.getBlockPos())
                .subtract(be.getFlower().getOffset(be.getLevel(), BlockPos.ZERO));

        // Channels are scaled to 0–255 and truncated. For example, the full red tint 0.62 becomes
        // 158.
        CachedBuffers.block(be.getFlower())
                .translate(offset.x, offset.y, offset.z)
                .scale(1, droop, 1) // scales from the block origin: the base stands on the block's floor
                .color((int) (r * 255), (int) (g * 255), (int) (b * 255), 0xFF)
                .light(light)
                .renderInto(ms, buffer.getBuffer(RenderType.cutout()));
    }
}
