/*
 * Draws a Create-style tooltip box near the crosshair while the player holds the wand and looks at
 * a block entity that implements IHaveWandInformation. The box has the wand icon above it, and a
 * move hint when a link is held. If that block also has goggle information and goggles are worn,
 * no box is drawn; appendWandLines instead adds the wand lines into the goggle tooltip. The static
 * fields keep hover state between frames, which drives a fade and slide-in that restarts whenever
 * the looked-at position changes.
 */
package co.fennerel.vismachina.content.wand;

import co.fennerel.vismachina.content.wisp.WispHost;
import co.fennerel.vismachina.registry.VMItems;

import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.api.equipment.goggles.IHaveGoggleInformation;
import com.simibubi.create.content.equipment.goggles.GogglesItem;
import com.simibubi.create.foundation.gui.RemovedGuiUtils;
import com.simibubi.create.foundation.utility.CreateLang;
import com.simibubi.create.infrastructure.config.AllConfigs;
import com.simibubi.create.infrastructure.config.CClient;

import java.util.ArrayList;
import java.util.List;

import net.createmod.catnip.gui.element.BoxElement;
import net.createmod.catnip.gui.element.GuiGameElement;
import net.createmod.catnip.theme.Color;
import net.minecraft.ChatFormatting;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;

public class WandOverlayRenderer {

    /**
     * Method reference to render, in the shape of a GUI layer.
     */
    public static final LayeredDraw.Layer OVERLAY = WandOverlayRenderer::render;

    /**
     * Game ticks spent on the current position. It is reset whenever nothing is shown or the
     * target changes, and it drives the 24-tick fade.
     */
    private static int hoverTicks;
    private static BlockPos lastHovered;
    /**
     * Game time at the last frame, so hoverTicks rises once per tick.
     */
    private static long lastTick;

    /**
     * True when the goggle overlay will show this block, so render skips its own box.
     */
    private static boolean deferToGoggles(BlockEntity be, Minecraft mc) {
        return be instanceof IHaveGoggleInformation && GogglesItem.isWearingGoggles(mc.player);
    }

    /**
     * A blank separator line is added only when the block returns true and at least one line.
     * Unlike render, no move hint is added here.
     */
    public static void appendWandLines(IHaveWandInformation info, List<Component> goggleTooltip, boolean sneaking) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || !VMItems.isHoldingWand(mc.player))
            return;
        List<Component> lines = new ArrayList<>();
        if (!info.addToWandTooltip(lines, sneaking) || lines.isEmpty())
            return;
        goggleTooltip.add(Component.empty());
        for (Component line : lines)
            CreateLang.builder().add(line.copy()).forGoggles(goggleTooltip);
    }

    private static void addMoveHint(List<Component> lines, Minecraft mc, BlockPos target) {
        // render only reaches this after isHoldingWand, so when the main hand lacks the wand, the
        // offhand stack is taken.
        ItemStack wand = VMItems.HAZEL_WAND.isIn(mc.player.getMainHandItem())
                ? mc.player.getMainHandItem()
                : mc.player.getOffhandItem();
        BlockPos source = HazelWandItem.getLink(wand);
        if (source == null || source.equals(target) || !(mc.level.getBlockEntity(target) instanceof WispHost))
            return;
        HazelWandItem.MoveCheck check = HazelWandItem.check(mc.level, source, target);
        // OK adds a green line naming the wisp; that getWisp is non-null follows from check
        // returning OK. The three failures with message keys add that key in red, and NOT_A_HOST
        // adds nothing.
        switch (check) {
            case OK -> {
                WispHost from = (WispHost) mc.level.getBlockEntity(source);
                lines.add(Component.translatable(HazelWandItem.KEY_MOVE_HERE, from.getWisp().getDisplayName())
                        .withStyle(ChatFormatting.GREEN));
            }
            case OCCUPIED, OUT_OF_RANGE, SOURCE_GONE -> lines.add(Component.translatable(check.message).withStyle(ChatFormatting.RED));
            case NOT_A_HOST -> {
            }
        }
    }

    private static void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        Minecraft mc = Minecraft.getInstance();

        // Nothing is drawn with the GUI hidden, before a level exists or in spectator mode.
        if (mc.options.hideGui || mc.player == null || mc.level == null || mc.gameMode.getPlayerMode() == GameType.SPECTATOR)
            return;
        // Resets hover state, so the fade starts over when the wand is held or aimed again.
        if (!VMItems.isHoldingWand(mc.player) || !(mc.hitResult instanceof BlockHitResult hit)) {
            lastHovered = null;
            hoverTicks = 0;
            return;
        }

        BlockPos pos = hit.getBlockPos();
        BlockEntity be = mc.level.getBlockEntity(pos);
        if (!(be instanceof IHaveWandInformation info) || deferToGoggles(be, mc)) {
            lastHovered = null;
            hoverTicks = 0;
            return;
        }

        List<Component> lines = new ArrayList<>();
        // The hint below is only appended when the block itself offers lines. Here lastHovered is
        // kept and only the tick count restarts.
        if (!info.addToWandTooltip(lines, mc.player.isShiftKeyDown()) || lines.isEmpty()) {
            hoverTicks = 0;
            return;
        }
        addMoveHint(lines, mc, pos);
        List<Component> tooltip = new ArrayList<>();
        for (Component line : lines)
            CreateLang.builder().add(line.copy()).forGoggles(tooltip);

        if (!pos.equals(lastHovered))
            hoverTicks = 0;
        lastHovered = pos;
        // Counted once a game tick, however many frames are drawn in it.
        if (mc.level.getGameTime() != lastTick)
            hoverTicks++;
        lastTick = mc.level.getGameTime();

        int tooltipTextWidth = 0;
        for (Component line : tooltip)
            tooltipTextWidth = Math.max(tooltipTextWidth, mc.font.width(line));

        int tooltipHeight = 8;
        // Eight pixels for the first line, plus 2 and then 10 per further line. Example: 3 lines
        // give 8 + 2 + 20 = 30.
        if (tooltip.size() > 1)
            tooltipHeight += 2 + (tooltip.size() - 1) * 10;

        int width = guiGraphics.guiWidth();
        int height = guiGraphics.guiHeight();
        CClient cfg = AllConfigs.client();
        // Anchored at screen centre plus the configured offset, but capped so the box and a
        // 20-pixel margin fit. Example: width 480 and text 100 wide cap x at 360.
        int posX = Math.min(width / 2 + cfg.overlayOffsetX.get(), width - tooltipTextWidth - 20);
        int posY = Math.min(height / 2 + cfg.overlayOffsetY.get(), height - tooltipHeight - 20);

        // Example: 12 ticks with no partial tick gives 12 / 24 = 0.5. The fade is full from 24
        // ticks on.
        float fade = Mth.clamp((hoverTicks + deltaTracker.getGameTimeDeltaPartialTick(false)) / 24f, 0, 1);
        boolean useCustom = cfg.overlayCustomColor.get();
        Color background = useCustom ? new Color(cfg.overlayBackgroundColor.get()) : BoxElement.COLOR_VANILLA_BACKGROUND.scaleAlpha(.75f);
        Color borderTop = useCustom ? new Color(cfg.overlayBorderColorTop.get()) : BoxElement.COLOR_VANILLA_BORDER.getFirst().copy();
        Color borderBot = useCustom ? new Color(cfg.overlayBorderColorBot.get()) : BoxElement.COLOR_VANILLA_BORDER.getSecond().copy();

        PoseStack poseStack = guiGraphics.pose();

        poseStack.pushPose();

        if (fade < 1) {
            // Slides in from (1 - fade)^3 * 8 pixels. Example: fade 0.5 gives 1 pixel. Adding 0.5
            // before signum makes a zero X offset slide from the right.
            poseStack.translate(Math.pow(1 - fade, 3) * Math.signum(cfg.overlayOffsetX.get() + .5f) * 8d, 0, 0);
            background.scaleAlpha(fade);
            borderTop.scaleAlpha(fade);
            borderBot.scaleAlpha(fade);
        }

        // The wand icon sits above the box's left part, at depth 450 so it draws over the world.
        GuiGameElement.of(VMItems.HAZEL_WAND.asStack())
                .at(posX + 10, posY - 16, 450)
                .render(guiGraphics);

        RemovedGuiUtils.drawHoveringText(guiGraphics, tooltip, posX, posY, width, height, -1,
                background.getRGB(),
                borderTop.getRGB(),
                borderBot.getRGB(),
                mc.font);

        // Restores the pose changed by the slide translation.
        poseStack.popPose();
    }
}
