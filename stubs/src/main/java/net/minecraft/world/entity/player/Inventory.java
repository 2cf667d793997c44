// Stand-in for the host (Minecraft 1.21.1): a player's inventory: 36 slots, the hotbar first, and the offhand.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Containers;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    public int selected;
    private final Player player;

    public Inventory(Player player) {
        this.player = player;
    }

    public ItemStack getSelected() {
        return items.get(selected);
    }

    public int countItem(Item item) {
        int count = 0;
        for (ItemStack stack : items)
            if (stack.is(item)) count += stack.getCount();
        for (ItemStack stack : offhand)
            if (stack.is(item)) count += stack.getCount();
        return count;
    }

    /** Puts the stack in the first empty slot; false when there is none. */
    public boolean add(ItemStack stack) {
        for (int i = 0; i < items.size(); i++)
            if (items.get(i).isEmpty()) {
                items.set(i, stack);
                return true;
            }
        return false;
    }

    /** Adds the stack, or drops it at the player's feet when the inventory is full. */
    public void placeItemBackInInventory(ItemStack stack) {
        if (!add(stack))
            Containers.dropItemStack(player.level(), player.getX() - 0.5, player.getY() - 0.5, player.getZ() - 0.5, stack);
    }
}
