// Stand-in for the host (Minecraft 1.21.1): a player on the server.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, GameType gameType) {
        super(level, gameType);
    }
}
