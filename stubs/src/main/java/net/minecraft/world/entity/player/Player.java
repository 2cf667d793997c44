// Stand-in for the host (Minecraft 1.21.1): a player, with its inventory, game mode, sneaking and the messages it was shown.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    private final Inventory inventory = new Inventory(this);
    private final GameType gameType;
    private boolean shiftKeyDown;
    /** What the player was shown, the newest last. */
    public final List<Component> messages = new ArrayList<>();

    public Player(Level level, GameType gameType) {
        super(level);
        this.gameType = gameType;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getMainHandItem() {
        return getInventory().getSelected();
    }

    public ItemStack getOffhandItem() {
        return getInventory().offhand.get(0);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? getMainHandItem() : getOffhandItem();
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) getInventory().items.set(getInventory().selected, stack);
        else getInventory().offhand.set(0, stack);
    }

    public boolean isCreative() {
        return gameType == GameType.CREATIVE;
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    /**
     * Appends to messages and ignores actionBar; the host sends it to the player's client, as chat
     * or above the hotbar.
     */
    public void displayClientMessage(Component message, boolean actionBar) {
        messages.add(message);
    }
}
