// Stand-in for the host (Ponder): block positions in a scene.
package net.createmod.ponder.api.scene;

import net.minecraft.core.BlockPos;

public interface PositionUtil {

    BlockPos at(int x, int y, int z);
}
