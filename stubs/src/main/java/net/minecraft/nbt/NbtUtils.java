// Stand-in for the host (Minecraft 1.21.1): reads and writes positions and block states as tags.
package net.minecraft.nbt;

import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class NbtUtils {

    public static Tag writeBlockPos(BlockPos pos) {
        return new IntArrayTag(new int[] {pos.getX(), pos.getY(), pos.getZ()});
    }

    public static Optional<BlockPos> readBlockPos(CompoundTag tag, String key) {
        if (!(tag.get(key) instanceof IntArrayTag a) || a.value().length != 3)
            return Optional.empty();
        return Optional.of(new BlockPos(a.value()[0], a.value()[1], a.value()[2]));
    }

    public static CompoundTag writeBlockState(BlockState state) {
        CompoundTag tag = new CompoundTag();
        tag.putString("Name", BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString());
        if (!state.getValues().isEmpty()) {
            CompoundTag props = new CompoundTag();
            for (Map.Entry<Property<?>, Comparable<?>> e : state.getValues().entrySet())
                props.putString(e.getKey().getName(), Property.nameOf(e.getKey(), e.getValue()));
            tag.put("Properties", props);
        }
        return tag;
    }

    /**
     * Minecraft gives air when the name is missing or unknown; here the name goes straight to
     * getOrThrow.
     */
    public static BlockState readBlockState(HolderGetter<Block> blocks, CompoundTag tag) {
        BlockState state = blocks.getOrThrow(ResourceLocation.parse(tag.getString("Name"))).defaultBlockState();
        CompoundTag props = tag.getCompound("Properties");
        for (Property<?> property : state.getProperties())
            if (props.contains(property.getName()))
                state = state.setValueByName(property, props.getString(property.getName()));
        return state;
    }
}
