// Stand-in for the host (Ponder): points in a scene.
package net.createmod.ponder.api.scene;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.Vec3;

public interface VectorUtil {

    /** The centre of the block's face on the given side. */
    Vec3 blockSurface(BlockPos pos, Direction face);

    /** The centre of the block's top face. */
    Vec3 topOf(BlockPos pos);

    Vec3 centerOf(BlockPos pos);
}
