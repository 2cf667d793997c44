/*
 * Lets a player move a wisp from one host block entity to another, in two clicks. The first use on
 * a host holding a wisp stores that host's position on the stack as a data component. A later use
 * on an empty host runs check and, on OK, takes the wisp from the stored source, gives it to the
 * clicked host and clears the component. Sneak-using in the air, left-clicking a block, the cancel
 * payload and switching hotbar slots all remove the stored link. MoveCheck pairs each check
 * outcome with the translation key, if any, shown to the player.
 */
package co.fennerel.vismachina.content.wand;

import co.fennerel.vismachina.CreateVisMachina;
import co.fennerel.vismachina.content.wisp.WispElement;
import co.fennerel.vismachina.content.wisp.WispHost;
import co.fennerel.vismachina.registry.VMDataComponents;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class HazelWandItem extends Item {
    /**
     * Range in blocks; inRange compares squared distances against 16 * 16 = 256.
     */
    public static final int RANGE = 16;

    /**
     * Translation keys; their English text is registered in addLang.
     */
    public static final String KEY_CARRYING = "createvismachina.wand.carrying";
    public static final String KEY_MOVED = "createvismachina.wand.moved";
    public static final String KEY_DROPPED = "createvismachina.wand.dropped";
    public static final String KEY_OCCUPIED = "createvismachina.wand.occupied";
    public static final String KEY_OUT_OF_RANGE = "createvismachina.wand.out_of_range";
    public static final String KEY_SOURCE_GONE = "createvismachina.wand.source_gone";
    public static final String KEY_MOVE_HERE = "createvismachina.wand.move_here";
    public static final String KEY_TOOLTIP_LINKED = "createvismachina.wand.tooltip.linked";
    public static final String KEY_CANCELLED = "createvismachina.wand.cancelled";

    public HazelWandItem(Properties properties) {
        super(properties);
    }

    /**
     * Returns null when the stack has no link component, which is how every caller tells a linked
     * wand from an idle one.
     */
    @Nullable
    public static BlockPos getLink(ItemStack stack) {
        return stack.get(VMDataComponents.WAND_LINK);
    }

    public static boolean isLinked(ItemStack stack) {
        return getLink(stack) != null;
    }

    /**
     * Accepts any stack. It returns true only when it actually removed a link, so callers can loop
     * over hands or whole inventories. A null player or tell = false makes it silent.
     */
    public static boolean cancel(ItemStack stack, @Nullable Player player, boolean tell) {
        if (!(stack.getItem() instanceof HazelWandItem) || !isLinked(stack))
            return false;
        stack.remove(VMDataComponents.WAND_LINK.get());
        if (tell && player != null)
            player.displayClientMessage(Component.translatable(KEY_CANCELLED), true);
        return true;
    }

    /**
     * Inclusive squared comparison: an offset of (16, 0, 0) gives 256 and passes, while (10, 10,
     * 10) gives 300 and fails.
     */
    public static boolean inRange(BlockPos from, BlockPos to) {
        return from.distSqr(to) <= RANGE * RANGE;
    }
    /**
     * The order of tests decides the outcome. A missing source or wisp wins over every target
     * problem, and targeting the source itself counts as NOT_A_HOST, which has no message.
     * OCCUPIED is reported before OUT_OF_RANGE.
     */
    public static MoveCheck check(Level level, BlockPos source, BlockPos target) {
        if (!(level.getBlockEntity(source) instanceof WispHost from) || !from.hasWisp())
            return MoveCheck.SOURCE_GONE;
        if (!(level.getBlockEntity(target) instanceof WispHost to))
            return MoveCheck.NOT_A_HOST;
        if (target.equals(source))
            return MoveCheck.NOT_A_HOST;
        if (!to.canReceiveWisp())
            return MoveCheck.OCCUPIED;
        if (!inRange(source, target))
            return MoveCheck.OUT_OF_RANGE;
        return MoveCheck.OK;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        Player player = context.getPlayer();
        ItemStack stack = context.getItemInHand();
        // Blocks without a host return PASS, so the normal use handling of the block and item
        // continues.
        if (!(level.getBlockEntity(pos) instanceof WispHost host))
            return InteractionResult.PASS;

        // The client only reports success. All stack and block changes happen in the server branch
        // below.
        if (level.isClientSide)
            return InteractionResult.SUCCESS;

        BlockPos source = getLink(stack);
        // While a link is held, clicking a different host that cannot receive a wisp drops the
        // link instead of moving or relinking.
        if (source != null && !host.canReceiveWisp() && !pos.equals(source)) {
            cancel(stack, player, true);
            return InteractionResult.SUCCESS;
        }

        WispElement wisp = host.getWisp();
        // A host holding a wisp becomes the new source and replaces any earlier link. Clicking the
        // current source again does nothing.
        if (wisp != null) {
            if (pos.equals(source))
                return InteractionResult.SUCCESS;
            stack.set(VMDataComponents.WAND_LINK.get(), pos);
            level.playSound(null, pos, SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.PLAYERS, 0.6f, 1.4f);
            if (player != null)
                player.displayClientMessage(Component.translatable(KEY_CARRYING, wisp.getDisplayName()), true);
            return InteractionResult.SUCCESS;
        }

        // An empty host clicked with no link held is not handled here.
        if (source == null)
            return InteractionResult.PASS;

        MoveCheck result = check(level, source, pos);
        // On failure, SOURCE_GONE also clears the link because there is nothing left to carry.
        // NOT_A_HOST has a null message, so it fails silently.
        if (result != MoveCheck.OK) {
            if (result == MoveCheck.SOURCE_GONE)
                stack.remove(VMDataComponents.WAND_LINK.get());
            if (player != null && result.message != null)
                player.displayClientMessage(Component.translatable(result.message).withStyle(ChatFormatting.RED), true);
            return InteractionResult.SUCCESS;
        }

        // The cast holds because an OK result means check found a WispHost with a wisp at the
        // source.
        WispHost from = (WispHost) level.getBlockEntity(source);
        WispElement moved = from.takeWisp();
        host.receiveWisp(moved);
        // The link is cleared after the move, so the next click starts a fresh selection.
        stack.remove(VMDataComponents.WAND_LINK.get());
        level.playSound(null, pos, SoundEvents.AMETHYST_BLOCK_RESONATE, SoundSource.PLAYERS, 0.8f, 1.3f);
        if (player != null)
            player.displayClientMessage(Component.translatable(KEY_MOVED, moved.getDisplayName()), true);
        return InteractionResult.SUCCESS;
    }

    @Override
    public boolean canAttackBlock(BlockState state, Level level, BlockPos pos, Player player) {
        // Returning false stops the block being mined while a link is held. The left-click then
        // cancels the link on the server instead. Only the main-hand stack is consulted.
        ItemStack stack = player.getMainHandItem();
        if (!isLinked(stack))
            return true;
        if (!level.isClientSide)
            cancel(stack, player, true);
        return false;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Sneak-use drops the link. Without a link, or without sneaking, the stack passes through
        // unchanged.
        if (player.isShiftKeyDown() && isLinked(stack)) {
            if (!level.isClientSide) {
                stack.remove(VMDataComponents.WAND_LINK.get());
                player.displayClientMessage(Component.translatable(KEY_DROPPED), true);
            }
            return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
        }
        return InteractionResultHolder.pass(stack);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        BlockPos link = getLink(stack);
        // Shows the stored source coordinates, in x, y, z order, as a grey tooltip line.
        if (link != null)
            tooltip.add(Component.translatable(KEY_TOOLTIP_LINKED, link.getX(), link.getY(), link.getZ())
                    .withStyle(ChatFormatting.GRAY));
    }

    /**
     * Registers the English text for each key. The out-of-range text embeds RANGE, so it reads "16
     * blocks".
     */
    public static void addLang() {
        CreateVisMachina.REGISTRATE.addRawLang(KEY_CARRYING, "Carrying %s. Right-click an empty pedestal to move it");
        CreateVisMachina.REGISTRATE.addRawLang(KEY_MOVED, "%s moved");
        CreateVisMachina.REGISTRATE.addRawLang(KEY_DROPPED, "Link dropped");
        CreateVisMachina.REGISTRATE.addRawLang(KEY_OCCUPIED, "Occupied");
        CreateVisMachina.REGISTRATE.addRawLang(KEY_OUT_OF_RANGE, "Too far from the wisp (" + RANGE + " blocks)");
        CreateVisMachina.REGISTRATE.addRawLang(KEY_SOURCE_GONE, "That wisp is gone");
        CreateVisMachina.REGISTRATE.addRawLang(KEY_MOVE_HERE, "Move %s here");
        CreateVisMachina.REGISTRATE.addRawLang(KEY_TOOLTIP_LINKED, "Carrying a wisp from %s, %s, %s");
        CreateVisMachina.REGISTRATE.addRawLang(KEY_CANCELLED, "Move cancelled");
    }

    /**
     * OK and NOT_A_HOST carry a null message, so callers test message for null or switch on the
     * value before translating it.
     */
    public enum MoveCheck {
        OK(null),
        NOT_A_HOST(null),
        OCCUPIED(KEY_OCCUPIED),
        OUT_OF_RANGE(KEY_OUT_OF_RANGE),
        SOURCE_GONE(KEY_SOURCE_GONE);

        @Nullable
        public final String message;

        MoveCheck(@Nullable String message) {
            this.message = message;
        }
    }
}
