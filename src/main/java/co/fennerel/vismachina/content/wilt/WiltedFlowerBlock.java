/*
 * Treats every wilted flower as a bone meal target whose use always succeeds, so each use reaches
 * performBonemeal, which asks the block entity to recover; the block itself keeps no state, and
 * the timer and the flower to restore live in its block entity.
 */
package co.fennerel.vismachina.content.wilt;

import co.fennerel.vismachina.registry.VMBlockEntityTypes;

import com.simibubi.create.foundation.block.IBE;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The husk a grazed flower leaves behind. It has no item; its block entity puts the flower back when
 * its timer runs out, and bone meal puts it back at once.
 */
public class WiltedFlowerBlock extends Block implements IBE<WiltedFlowerBlockEntity>, BonemealableBlock {

    public WiltedFlowerBlock(Properties properties) {
        super(properties);
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) {
        // No check on state or timer, so a husk takes bone meal at any point while it is wilted.
        return true;
    }

    @Override
    public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) {
        // True means every use goes on to performBonemeal, not a random share of them.
        return true;
    }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        // recover runs only if a WiltedFlowerBlockEntity is found at pos; otherwise the use has no
        // effect on the block.
        withBlockEntityDo(level, pos, WiltedFlowerBlockEntity::recover);
    }

    @Override
    public Class<WiltedFlowerBlockEntity> getBlockEntityClass() {
        return WiltedFlowerBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends WiltedFlowerBlockEntity> getBlockEntityType() {
        return VMBlockEntityTypes.WILTED_FLOWER.get();
    }
}
