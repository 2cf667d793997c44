/*
 * Generates the wisp wheel's blockstates by rotating one shared base model to match the block's
 * FACING value.
 */
package co.fennerel.vismachina.content.wheel;

import com.simibubi.create.foundation.data.AssetLookup;
import com.simibubi.create.foundation.data.SpecialBlockStateGen;
import com.tterrag.registrate.providers.DataGenContext;
import com.tterrag.registrate.providers.RegistrateBlockstateProvider;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.model.generators.ModelFile;

public class WispWheelGenerator extends SpecialBlockStateGen {

    @Override
    protected int getXRotation(BlockState state) {
        // UP keeps the model upright, DOWN flips it over, and any horizontal facing tips it 270
        // degrees onto its side.
        return switch (state.getValue(WispWheelBlock.FACING)) {
            case UP -> 0;
            case DOWN -> 180;
            default -> 270;
        };
    }

    @Override
    protected int getYRotation(BlockState state) {
        // Turns the tipped model about the vertical axis; UP and DOWN fall to the default 0, so
        // only their X rotation applies.
        return switch (state.getValue(WispWheelBlock.FACING)) {
            case WEST -> 90;
            case EAST -> 270;
            case NORTH -> 180;
            default -> 0;
        };
    }

    @Override
    public <T extends Block> ModelFile getModel(DataGenContext<Block, T> ctx, RegistrateBlockstateProvider prov,
                                                BlockState state) {
        // Every state uses the same model, so FACING changes only the rotations.
        return AssetLookup.partialBaseModel(ctx, prov);
    }
}
