// Stand-in for the host (Minecraft 1.21.1): a player placing a block.
package net.minecraft.world.item.context;

import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext extends UseOnContext {
    private final Direction lookDirection;

    public BlockPlaceContext(Level level, Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit,
                             Direction lookDirection) {
        super(level, player, hand, stack, hit);
        this.lookDirection = lookDirection;
    }

    /** The horizontal direction the placer looks in. */
    public Direction getHorizontalDirection() {
        // Uses the given direction, not the player's facing as in the host; vertical gives north.
        return lookDirection.getAxis() == Direction.Axis.Y ? Direction.NORTH : lookDirection;
    }
}
