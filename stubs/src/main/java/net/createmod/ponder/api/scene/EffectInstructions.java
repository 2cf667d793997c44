// Stand-in for the host (Ponder): scene effects.
package net.createmod.ponder.api.scene;

import net.minecraft.core.BlockPos;

public interface EffectInstructions {

    void indicateSuccess(BlockPos pos);
}
