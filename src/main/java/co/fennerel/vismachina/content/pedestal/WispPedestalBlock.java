package co.fennerel.vismachina.content.pedestal;

import co.fennerel.vismachina.registry.VMBlockEntityTypes;
import co.fennerel.vismachina.registry.VMItems;

import com.simibubi.create.foundation.block.IBE;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The Wisp Pedestal block. A Wisp Charm is laid on it by hand and taken back with an empty hand;
 * any other item goes on to its own use, so the Hazel Wand can move wisps onto it.
 */
public class WispPedestalBlock extends Block implements IBE<WispPedestalBlockEntity> {

    /** Shared with the wisp block, so the facing carries over when one turns into the other. */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;

    public WispPedestalBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    /** Faces the player who places it. */
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                              Player player, InteractionHand hand, BlockHitResult hit) {
        // Only a plain Wisp Charm is laid on an empty pedestal; anything else goes on to the empty
        // hand check below and then to the item's own use.
        WispPedestalBlockEntity be = getBlockEntity(level, pos);
        if (!VMItems.WISP_CHARM.isIn(stack) || be == null || be.hasCharm())
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        if (!level.isClientSide) {
            be.setCharm(stack.copyWithCount(1));
            if (!player.isCreative())
                stack.shrink(1);
        }
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                               BlockHitResult hit) {
        // An empty main hand takes the charm back into the inventory.
        WispPedestalBlockEntity be = getBlockEntity(level, pos);
        if (be == null || !be.hasCharm() || !player.getMainHandItem().isEmpty())
            return InteractionResult.PASS;
        if (!level.isClientSide)
            player.getInventory().placeItemBackInInventory(be.removeCharm());
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    /** Broken, or replaced by another block such as the wisp: the charm drops. */
    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (!state.is(newState.getBlock()))
            withBlockEntityDo(level, pos, WispPedestalBlockEntity::dropCharm);
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    @Override
    public Class<WispPedestalBlockEntity> getBlockEntityClass() {
        return WispPedestalBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends WispPedestalBlockEntity> getBlockEntityType() {
        return VMBlockEntityTypes.WISP_PEDESTAL.get();
    }
}
