/*
 * Draws each wisp's element model with a per-block bob, a rise while attuning and an optional
 * tint, then two small copies of the element's display flower, all inside one pose push and pop.
 * renderSafe works out the angle, progress and bob, tint chooses the colour, and renderFlowers
 * places the flowers through the shared pose stack.
 */
package co.fennerel.vismachina.content.wisp;

import co.fennerel.vismachina.registry.VMPartialModels;

import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.foundation.blockEntity.renderer.SafeBlockEntityRenderer;

import net.createmod.catnip.animation.AnimationTickHolder;
import net.createmod.catnip.math.AngleHelper;
import net.createmod.catnip.render.CachedBuffers;
import net.createmod.catnip.render.SuperByteBuffer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.util.FastColor;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Draws the wisp floating above its block, bobbing and turning with its head angle.
 * While attuning it rises and shifts toward the colour of the new element; a cross wisp
 * jitters and is tinted red. The element's display flower is drawn at two corners.
 */
public class WispRenderer extends SafeBlockEntityRenderer<WispBlockEntity> {

    /**
     * The corners are block-local x and z. With 0.4375 / 2 = 0.21875, they fall at 0.28125 and
     * 0.71875, diagonally opposite.
     */
    private static final float FLOWER_SCALE = 0.35f;
    private static final float FLOWER_Y = 0.25f;
    private static final float[][] FLOWER_CORNERS = {
            {0.5f - 0.4375f / 2, 0.5f - 0.4375f / 2},
            {0.5f + 0.4375f / 2, 0.5f + 0.4375f / 2}
    };
    private static final float ATTUNE_RISE = 0.25f;
    private static final int CROSS_TINT = 0xff8080;

    public WispRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    protected void renderSafe(WispBlockEntity be, float partialTicks, PoseStack ms, MultiBufferSource bufferSource, int light, int overlay) {
        BlockState blockState = be.getBlockState();
        float horizontalAngle = AngleHelper.rad(be.getHeadAngle(partialTicks));
        float progress = be.getAttuneProgress();

        // Adding (hashCode % 13) * 16 shifts each wisp's phase by up to 192 ticks either way,
        // because a negative hash gives a negative offset.
        float renderTick = AnimationTickHolder.getRenderTime(be.getLevel()) + (be.hashCode() % 13) * 16;
        // The bob is a sine wave of amplitude 1/16 block with a period of 32π ticks, about 100. A
        // cross wisp adds a faster jitter of 1/64 block.
        float bob = Mth.sin((float) (renderTick / 16f % (2 * Math.PI))) / 16f;
        if (be.isCross()) bob += Mth.sin(renderTick * 1.7f) / 64f;

        ms.pushPose();
        // The translate, rotation and full-bright light apply only to this buffer, not to ms, so
        // the flowers drawn later are not lifted or turned and keep the light passed in.
        SuperByteBuffer wisp = CachedBuffers.partial(VMPartialModels.forElement(be.getElement()), blockState)
                .translate(0, bob + progress * ATTUNE_RISE, 0)
                .rotateCentered(horizontalAngle, Direction.UP)
                .light(LightTexture.FULL_BRIGHT);
        int tint = tint(be, progress);
        // White means no tint, so the colour call is skipped. Alpha is always 255.
        if (tint != 0xffffff) {
            wisp.color((tint >> 16) & 0xff, (tint >> 8) & 0xff, tint & 0xff, 255);
        }
        wisp.renderInto(ms, bufferSource.getBuffer(RenderType.solid()));
        Block flower = be.getElement().getDisplayFlower();
        if (flower != null) {
            renderFlowers(flower, ms, bufferSource, light, overlay);
        }
        ms.popPose();
    }

    private static int tint(WispBlockEntity be, float progress) {
        if (be.isCross()) return CROSS_TINT;
        // The colour goes from white at progress 0 to the new element's colour at 1. Halfway, each
        // channel sits midway between 255 and the target value.
        if (be.isAttuning()) return FastColor.ARGB32.lerp(progress, 0xffffff, be.getAttuningElement().getColor());
        return 0xffffff;
    }

    private static void renderFlowers(Block flower, PoseStack ms, MultiBufferSource bufferSource, int light, int overlay) {
        Minecraft mc = Minecraft.getInstance();
        for (float[] corner : FLOWER_CORNERS) {
            ms.pushPose();
            ms.translate(corner[0], FLOWER_Y, corner[1]);
            ms.scale(FLOWER_SCALE, FLOWER_SCALE, FLOWER_SCALE);
            // After scaling, this shift centres the unit block model on the corner in x and z,
            // with its base at FLOWER_Y.
            ms.translate(-0.5f, 0f, -0.5f);
            mc.getBlockRenderer().renderSingleBlock(flower.defaultBlockState(), ms, bufferSource, light, overlay);
            ms.popPose();
        }
    }
}
