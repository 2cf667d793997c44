// Stand-in for the host (Minecraft 1.21.1): the player at this client, the counterpart of its player on the server: it sees the same inventory and sneaks with it.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class LocalPlayer extends Player {
    /** This player on the server, where the client's packets come from. */
    public final ServerPlayer server;

    public LocalPlayer(ClientLevel level, ServerPlayer server, GameType gameType) {
        super(level, gameType);
        this.server = server;
    }

    @Override
    public Inventory getInventory() {
        return server.getInventory();
    }

    @Override
    public boolean isShiftKeyDown() {
        return server.isShiftKeyDown();
    }

    @Override
    public void setShiftKeyDown(boolean shiftKeyDown) {
        server.setShiftKeyDown(shiftKeyDown);
    }
}
