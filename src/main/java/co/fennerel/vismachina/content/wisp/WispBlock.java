package co.fennerel.vismachina.content.wisp;

import co.fennerel.vismachina.registry.VMBlockEntityTypes;

import com.simibubi.create.foundation.block.IBE;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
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
 * The wisp block. An element charm used on it is offered to the wisp; any other item goes on to its
 * own use, so the Hazel Wand can pick the wisp up.
 */
public class WispBlock extends Block implements IBE<WispBlockEntity> {

    /** Shared with the pedestal, so the facing carries over when one turns into the other. */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;

    public WispBlock(Properties properties) {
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
        // Anything but an element charm goes on to the item's own use.
        WispElement element = WispElement.byCharm(stack);
        WispBlockEntity be = getBlockEntity(level, pos);
        if (!element.isAttuned() || be == null)
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        // The charm is used up only when the wisp accepts it.
        if (!level.isClientSide && be.offer(element) && !player.isCreative())
            stack.shrink(1);
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    public Class<WispBlockEntity> getBlockEntityClass() {
        return WispBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends WispBlockEntity> getBlockEntityType() {
        return VMBlockEntityTypes.WISP.get();
    }
}
