// Stand-in for the host (Create 6): the stress capacity and generated speed registered for kinetic blocks.
package com.simibubi.create.api.stress;

import com.simibubi.create.api.registry.SimpleRegistry;
import com.tterrag.registrate.util.nullness.NonNullConsumer;

import java.util.function.DoubleSupplier;

import net.minecraft.world.level.block.Block;

public class BlockStressValues {
    public static final SimpleRegistry<Block, DoubleSupplier> CAPACITIES = new SimpleRegistry<>();
    public static final SimpleRegistry<Block, Integer> GENERATOR_SPEEDS = new SimpleRegistry<>();

    public static <B extends Block> NonNullConsumer<B> setGeneratorSpeed(int speed) {
        return block -> GENERATOR_SPEEDS.register(block, speed);
    }
}
