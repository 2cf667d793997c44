// Stand-in for the host (Create 6): a block with cog teeth that mesh with a small cogwheel beside it on the same axis.
package com.simibubi.create.content.kinetics.simpleRelays;

import com.simibubi.create.content.kinetics.base.IRotate;

import net.minecraft.world.level.block.state.BlockState;

public interface ICogWheel extends IRotate {
    static boolean isSmallCog(BlockState state) {
        return state.getBlock() instanceof ICogWheel;
    }
}
