// Stand-in for the host (Minecraft 1.21.1): block behaviour that blocks override, and block properties.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public Properties properties() {
        return properties;
    }

    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                              Player player, InteractionHand hand, BlockHitResult hit) {
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                               BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    /** Runs when the block at pos is replaced by newState. */
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
    }

    protected boolean isRandomlyTicking(BlockState state) {
        return properties.isRandomlyTicking;
    }

    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    public enum OffsetType {
        NONE, XZ, XYZ
    }

    /**
     * Holds only these settings; Minecraft's Properties also carry strength, sound, friction,
     * collision and more.
     */
    public static class Properties {
        MapColor mapColor = MapColor.NONE;
        ToIntFunction<BlockState> lightEmission = s -> 0;
        boolean canOcclude = true;
        public boolean hasLoot = true;
        boolean forceSolidOn;
        boolean isRandomlyTicking;
        OffsetType offsetType = OffsetType.NONE;

        public static Properties of() {
            return new Properties();
        }

        public static Properties ofFullCopy(BlockBehaviour block) {
            // Copies just the seven fields the stub has, where Minecraft copies every property
            // setting.
            Properties from = block.properties, p = new Properties();
            p.mapColor = from.mapColor;
            p.lightEmission = from.lightEmission;
            p.canOcclude = from.canOcclude;
            p.hasLoot = from.hasLoot;
            p.forceSolidOn = from.forceSolidOn;
            p.isRandomlyTicking = from.isRandomlyTicking;
            p.offsetType = from.offsetType;
            return p;
        }

        public Properties mapColor(MapColor color) {
            mapColor = color;
            return this;
        }

        public Properties lightLevel(ToIntFunction<BlockState> light) {
            lightEmission = light;
            return this;
        }

        public Properties noOcclusion() {
            canOcclude = false;
            return this;
        }

        /**
         * Only clears a flag here; Minecraft points the block's drops at the empty loot table.
         */
        public Properties noLootTable() {
            hasLoot = false;
            return this;
        }

        public Properties forceSolidOn() {
            forceSolidOn = true;
            return this;
        }

        public Properties randomTicks() {
            isRandomlyTicking = true;
            return this;
        }

        public Properties offsetType(OffsetType type) {
            offsetType = type;
            return this;
        }
    }
}
