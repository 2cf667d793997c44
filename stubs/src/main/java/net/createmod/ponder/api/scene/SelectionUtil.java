// Stand-in for the host (Ponder): selections of blocks in a scene.
package net.createmod.ponder.api.scene;

import net.minecraft.core.BlockPos;

public interface SelectionUtil {

    Selection position(BlockPos pos);

    /** Every position in the box between the two corners, both included. */
    Selection fromTo(BlockPos from, BlockPos to);

    Selection fromTo(int x, int y, int z, int x2, int y2, int z2);
}
