// Stand-in for the host (Minecraft 1.21.1): what a game test works through: its area of the level, positions relative to it, scheduled checks and asserts.
package net.minecraft.gametest.framework;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class GameTestHelper {
    private final ServerLevel level;
    private final BlockPos origin;
    private final List<Scheduled> scheduled = new ArrayList<>();
    private long tick;
    boolean succeeded;

    private record Scheduled(long tick, Runnable task) {
    }

    public GameTestHelper(ServerLevel level, BlockPos origin) {
        this.level = level;
        this.origin = origin;
    }

    public ServerLevel getLevel() {
        return level;
    }

    public void succeed() {
        succeeded = true;
    }

    /**
     * Ignores rotation; Minecraft also turns the offset by the test's rotation about the
     * structure's origin.
     */
    public BlockPos absolutePos(BlockPos relative) {
        return origin.offset(relative);
    }

    public void setBlock(BlockPos pos, BlockState state) {
        level.setBlock(absolutePos(pos), state, Block.UPDATE_ALL);
    }

    public BlockEntity getBlockEntity(BlockPos pos) {
        return level.getBlockEntity(absolutePos(pos));
    }

    public Player makeMockPlayer(GameType gameType) {
        Player player = new Player(level, gameType);
        player.setPos(origin.getX() + 0.5, origin.getY() + 1, origin.getZ() + 0.5);
        return player;
    }

    /** A player's use of the main hand on the block: the block's use with the item, then without, then the item's. */
    public void useBlock(BlockPos pos, Player player) {
        BlockPos abs = absolutePos(pos);
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(abs), Direction.NORTH, abs, true);
        BlockState state = level.getBlockState(abs);
        InteractionHand hand = InteractionHand.MAIN_HAND;
        ItemInteractionResult result = state.useItemOn(player.getItemInHand(hand), level, player, hand, hit);
        if (result.consumesAction())
            return;
        if (result == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION
                && state.useWithoutItem(level, player, hit).consumesAction())
            return;
        player.getItemInHand(hand).getItem().useOn(new UseOnContext(level, player, hand, player.getItemInHand(hand), hit));
    }

    public void runAfterDelay(long delay, Runnable task) {
        scheduled.add(new Scheduled(tick + delay, task));
    }

    /** Advances the test's clock by one tick and runs the checks that are due. */
    void tick() {
        tick++;
        for (Scheduled s : List.copyOf(scheduled))
            if (s.tick() <= tick) {
                scheduled.remove(s);
                s.task().run();
            }
    }

    public void assertTrue(boolean condition, String message) {
        if (!condition)
            throw new GameTestAssertException(message);
    }

    public void assertFalse(boolean condition, String message) {
        assertTrue(!condition, message);
    }

    /**
     * Failures in this stub are plain GameTestAssertException with the position in the message,
     * where Minecraft throws its subclass GameTestAssertPosException, which carries the positions.
     */
    public void assertBlock(BlockPos pos, Predicate<Block> predicate, String message) {
        Block block = level.getBlockState(absolutePos(pos)).getBlock();
        if (!predicate.test(block))
            throw new GameTestAssertException(message + " (found " + block + " at " + pos + ")");
    }

    public <T extends Comparable<T>> void assertBlockProperty(BlockPos pos, Property<T> property, T value) {
        T found = level.getBlockState(absolutePos(pos)).getValue(property);
        if (!found.equals(value))
            throw new GameTestAssertException("Expected " + property + " to be " + value + ", was " + found + " at " + pos);
    }
}
