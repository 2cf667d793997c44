// Stand-in for the host (Minecraft 1.21.1): the server's level.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class ServerLevel extends Level {
    private BlockPos spawn;
    /** The client's copy of this level, kept in step with its blocks and block entity data; null without a client. */
    public Level clientCopy;

    public ServerLevel(BlockPos spawn) {
        super(false);
        this.spawn = spawn;
    }

    public BlockPos getSharedSpawnPos() {
        return spawn;
    }

    public void setDefaultSpawnPos(BlockPos pos) {
        spawn = pos;
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        boolean changed = super.setBlock(pos, state, flags);
        if (changed && clientCopy != null) {
            clientCopy.setBlock(pos, state, flags);
            sendBlockUpdated(pos, state, state, flags);
        }
        return changed;
    }

    /** Sends the block entity's update tag to the client's copy, which reads it. */
    @Override
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        BlockEntity be = getBlockEntity(pos);
        BlockEntity copy = clientCopy == null ? null : clientCopy.getBlockEntity(pos);
        if (be != null && copy != null)
            copy.handleUpdateTag(be.getUpdateTag(registryAccess()), registryAccess());
    }

    /** Ticks the block entities, then each player in the level. */
    @Override
    public void tick() {
        super.tick();
        for (Entity entity : List.copyOf(entities))
            if (entity instanceof Player player)
                NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
    }

    /** Records count particles spread about the point, as the server sends them to clients. */
    public <T extends ParticleOptions> int sendParticles(T options, double x, double y, double z, int count,
                                                         double dx, double dy, double dz, double speed) {
        for (int i = 0; i < Math.max(1, count); i++)
            addParticle(options, x, y, z, dx * speed, dy * speed, dz * speed);
        return count;
    }
}
