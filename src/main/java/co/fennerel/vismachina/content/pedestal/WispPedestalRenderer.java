/*
 * Draws the held charm item at half size, floating at 7/16 height and bobbing by up to 1/16 block,
 * laid flat and turning about the vertical axis over render time.
 */
package co.fennerel.vismachina.content.pedestal;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.simibubi.create.foundation.blockEntity.renderer.SafeBlockEntityRenderer;

import net.createmod.catnip.animation.AnimationTickHolder;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;

/**
 * Renders the pedestal's charm hovering and turning while it gathers.
 */
public class WispPedestalRenderer extends SafeBlockEntityRenderer<WispPedestalBlockEntity> {

    private static final float CHARM_SCALE = 0.5f;
    private static final float CHARM_Y = 7f / 16f;
    private static final float BOB_HEIGHT = 1f / 16f;
    private static final float SPIN_SPEED = 1.5f;

    public WispPedestalRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    protected void renderSafe(WispPedestalBlockEntity be, float partialTicks, PoseStack ms,
                              MultiBufferSource bufferSource, int light, int overlay) {
        if (!be.hasCharm())
            return;

        float time = AnimationTickHolder.getRenderTime(be.getLevel());
        // sin(time / 12) gives one bob every 24π ≈ 75 ticks.
        float bob = Mth.sin(time / 12f) * BOB_HEIGHT;

        // Push and pop keep these transforms from leaking into later drawing on the same stack.
        ms.pushPose();
        ms.translate(0.5f, CHARM_Y + bob, 0.5f);
        // At 1.5 degrees per tick a full turn takes 240 ticks; the X tilt after it lays the item
        // flat, so the flat item is what spins.
        ms.mulPose(Axis.YP.rotationDegrees(time * SPIN_SPEED));
        ms.mulPose(Axis.XP.rotationDegrees(90f));
        ms.scale(CHARM_SCALE, CHARM_SCALE, CHARM_SCALE);
        Minecraft.getInstance().getItemRenderer().renderStatic(be.getCharm(), ItemDisplayContext.FIXED,
                light, overlay, ms, bufferSource, be.getLevel(), 0);
        ms.popPose();
    }
}
