// Stand-in for the host (Jade): the looked-at block and who looks at it.
package snownee.jade.api;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockAccessor {

    /** Null when the block has none. */
    BlockEntity getBlockEntity();

    Player getPlayer();

    BlockState getBlockState();

    BlockPos getPosition();
}
