// Stand-in for the host (Create 6): a block state generator that turns one model per state by x and y rotations.
package com.simibubi.create.foundation.data;

import com.tterrag.registrate.providers.DataGenContext;
import com.tterrag.registrate.providers.RegistrateBlockstateProvider;

import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.neoforged.neoforge.client.model.generators.ModelFile;

public abstract class SpecialBlockStateGen {

    protected abstract int getXRotation(BlockState state);

    protected abstract int getYRotation(BlockState state);

    public abstract <T extends Block> ModelFile getModel(DataGenContext<Block, T> ctx, RegistrateBlockstateProvider prov,
                                                         BlockState state);

    /** One variant for each state of the block. */
    public final <T extends Block> void generate(DataGenContext<Block, T> ctx, RegistrateBlockstateProvider prov) {
        for (BlockState state : ctx.getEntry().getStateDefinition().getPossibleStates()) {
            String name = state.getValues().entrySet().stream()
                    .map((Map.Entry<Property<?>, Comparable<?>> e) -> e.getKey().getName() + "=" + Property.nameOf(e.getKey(), e.getValue()))
                    .collect(Collectors.joining(","));
            // Create first brings each rotation into 0 to 359 with (r + 360) % 360, so -90 becomes
            // 270; this stub passes both values on exactly as returned.
            prov.variant(ctx.getEntry(), name, getModel(ctx, prov, state), getXRotation(state), getYRotation(state));
        }
    }
}
