// Stand-in for the host (Minecraft 1.21.1): a block with its property values; one instance per combination.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.TagLoader;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.Vec3;

public final class BlockState {
    private final StateDefinition<Block, BlockState> definition;
    private final Map<Property<?>, Comparable<?>> values;

    BlockState(StateDefinition<?, ?> definition, Map<Property<?>, Comparable<?>> values) {
        @SuppressWarnings("unchecked")
        StateDefinition<Block, BlockState> d = (StateDefinition<Block, BlockState>) definition;
        this.definition = d;
        this.values = Collections.unmodifiableMap(values);
    }

    public Block getBlock() {
        return definition.owner;
    }

    public Map<Property<?>, Comparable<?>> getValues() {
        return values;
    }

    public Collection<Property<?>> getProperties() {
        return definition.properties;
    }

    public boolean hasProperty(Property<?> property) {
        return values.containsKey(property);
    }

    public <T extends Comparable<T>> T getValue(Property<T> property) {
        if (!values.containsKey(property))
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this);
        return property.getPossibleValues().stream().filter(values.get(property)::equals).findFirst().orElseThrow();
    }

    public <T extends Comparable<T>> Optional<T> getOptionalValue(Property<T> property) {
        return hasProperty(property) ? Optional.of(getValue(property)) : Optional.empty();
    }

    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        if (!values.containsKey(property))
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this);
        if (!property.getPossibleValues().contains(value))
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this);
        return with(property, value);
    }

    BlockState with(Property<?> property, Comparable<?> value) {
        Map<Property<?>, Comparable<?>> next = new LinkedHashMap<>(values);
        next.put(property, value);
        return definition.state(next);
    }

    /** Sets a property from its saved name; an unknown name leaves the state as it is. */
    public BlockState setValueByName(Property<?> property, String name) {
        return property.getValue(name).<BlockState>map(v -> with(property, v)).orElse(this);
    }

    public void onRemove(Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        getBlock().onRemove(this, level, pos, newState, movedByPiston);
    }

    public ItemInteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return getBlock().useItemOn(stack, this, level, hit.getBlockPos(), player, hand, hit);
    }

    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
        return getBlock().useWithoutItem(this, level, hit.getBlockPos(), player, hit);
    }

    public boolean is(Block block) {
        return getBlock() == block;
    }

    public boolean is(TagKey<Block> tag) {
        return TagLoader.contains(tag, getBlock());
    }

    /**
     * Only Blocks.AIR counts as air here; in Minecraft isAir comes from block properties and is
     * true for cave and void air too.
     */
    public boolean isAir() {
        return getBlock() == Blocks.AIR;
    }

    public boolean isRandomlyTicking() {
        return getBlock().isRandomlyTicking(this);
    }

    public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) {
        getBlock().randomTick(this, level, pos, random);
    }

    /** The shift of an offset block such as a flower, from its position alone. */
    public Vec3 getOffset(BlockGetter level, BlockPos pos) {
        // XYZ blocks get the same sideways shift as XZ and no vertical one here, unlike Minecraft,
        // which also lowers them by up to their vertical offset limit; nor is the sideways shift
        // clamped to a block's own limit.
        if (getBlock().properties().offsetType == BlockBehaviour.OffsetType.NONE)
            return Vec3.ZERO;
        long seed = (pos.getX() * 3129871L) ^ (pos.getZ() * 116129781L);
        seed = seed * seed * 42317861L + seed * 11L;
        return new Vec3(((seed >> 16 & 15) / 15f - 0.5) * 0.5, 0, ((seed >> 24 & 15) / 15f - 0.5) * 0.5);
    }

    @Override
    public String toString() {
        // Appends the map's own text in braces with comma-space separators, where Minecraft lists
        // name=value pairs in square brackets joined by bare commas.
        return getBlock() + (values.isEmpty() ? "" : values.toString());
    }
}
