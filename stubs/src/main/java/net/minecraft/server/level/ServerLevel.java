// Stand-in for the host (Minecraft 1.21.1): the server's level.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class ServerLevel extends Level {
    private final BlockPos spawn;

    public ServerLevel(BlockPos spawn) {
        super(false);
        this.spawn = spawn;
    }

    public BlockPos getSharedSpawnPos() {
        return spawn;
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
