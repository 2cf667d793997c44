// Stand-in for the host (Minecraft 1.21.1): an item type, with the uses items override.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class Item implements ItemLike, Holder.Owner {
    /** The item of each block that has one, filled as block items are made. */
    static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final Holder.Reference<Item> holder = new Holder.Reference<>();
    public Item(Properties properties) {
    }

    /** The block's item, or air when it has none. */
    public static Item byBlock(Block block) {
        Item air = Items.AIR; // loads the vanilla block items first
        return BY_BLOCK.getOrDefault(block, air);
    }

    public InteractionResult useOn(UseOnContext context) {
        return InteractionResult.PASS;
    }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.getItemInHand(hand));
    }

    public boolean canAttackBlock(BlockState state, Level level, BlockPos pos, Player player) {
        return true;
    }

    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
    }

    @Override
    public Item asItem() {
        return this;
    }

    @Override
    public Holder.Reference<Item> builtInRegistryHolder() {
        return holder;
    }

    @Override
    public String toString() {
        return String.valueOf(BuiltInRegistries.ITEM.getKey(this));
    }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {
        };
    }

    /** The stand-in stacks nothing, so the stack size is not kept. */
    public static class Properties {
        public Properties stacksTo(int size) {
            return this;
        }
    }
}
