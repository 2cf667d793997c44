/*
 * Draws the lantern's wisp model, chosen by element, bobbing and spinning over render time;
 * nothing is drawn while the lantern holds no wisp. The model is scaled about its own head point
 * so that the head sits at the lantern's centre height, and it is forced to full brightness.
 */
package co.fennerel.vismachina.content.lantern;

import co.fennerel.vismachina.content.wisp.WispElement;
import co.fennerel.vismachina.registry.VMPartialModels;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.simibubi.create.foundation.blockEntity.renderer.SafeBlockEntityRenderer;

import net.createmod.catnip.animation.AnimationTickHolder;
import net.createmod.catnip.render.CachedBuffers;
import net.createmod.catnip.render.SuperByteBuffer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.util.Mth;

/**
 * Bloom Lantern renderer — draws the captured wisp above the lantern's core, fully
 * lit, with a gentle bob and a slow hover spin.
 */
public class BloomLanternRenderer extends SafeBlockEntityRenderer<BloomLanternBlockEntity> {

    private static final float SCALE = 0.6f;
    private static final float CENTRE_Y = 7 / 16f;
    private static final float MODEL_HEAD_Y = 0.46875f; // wisp model's own head Y

    public BloomLanternRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    protected void renderSafe(BloomLanternBlockEntity be, float partialTicks, PoseStack ms,
                              MultiBufferSource buffer, int light, int overlay) {
        WispElement wisp = be.getWisp();
        if (wisp == null)
            return;

        // per-lantern phase offset so neighbouring lanterns don't move in sync
        float time = AnimationTickHolder.getRenderTime(be.getLevel()) + (be.hashCode() % 13) * 16f;

        // Amplitude 1/32 block, one full bob every 32π ≈ 100.5 ticks.
        float bob = Mth.sin(time / 16f) / 32f;
        float yaw = time / 40f;

        // Read the transforms from the last back: move the model's head point to the origin, scale
        // by 0.6, spin, then place it at the centre plus bob.
        SuperByteBuffer sbb = CachedBuffers.partial(VMPartialModels.forElement(wisp), be.getBlockState())
                .translate(0.5f, CENTRE_Y + bob, 0.5f)
                .rotateY(yaw)
                .scale(SCALE)
                .translate(-0.5f, -MODEL_HEAD_Y, -0.5f)
                .light(LightTexture.FULL_BRIGHT);
        // The solid layer draws the model without translucency.
        VertexConsumer solid = buffer.getBuffer(RenderType.solid());
        sbb.renderInto(ms, solid);
    }
}
