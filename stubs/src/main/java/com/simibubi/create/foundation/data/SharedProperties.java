// Stand-in for the host (Create 6): the vanilla blocks whose properties Create's blocks start from.
package com.simibubi.create.foundation.data;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class SharedProperties {
    public static Block softMetal() {
        return Blocks.STONE;
    }

    public static Block stone() {
        return Blocks.STONE;
    }
}
