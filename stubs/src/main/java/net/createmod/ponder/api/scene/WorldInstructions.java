// Stand-in for the host (Ponder): scene steps that change the scene's world.
package net.createmod.ponder.api.scene;

import java.util.function.Consumer;
import java.util.function.UnaryOperator;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface WorldInstructions {

    /** Shows the blocks, moving in from the given side. */
    void showSection(Selection selection, Direction fadeInDirection);

    void setBlock(BlockPos pos, BlockState state, boolean spawnParticles);

    void modifyBlocks(Selection selection, UnaryOperator<BlockState> stateFunc, boolean spawnParticles);

    /** Changes the saved data of each block entity of the class in the selection, which then reads it back. */
    <T extends BlockEntity> void modifyBlockEntityNBT(Selection selection, Class<T> beType, Consumer<CompoundTag> consumer);

    HolderLookup.Provider getHolderLookupProvider();
}
