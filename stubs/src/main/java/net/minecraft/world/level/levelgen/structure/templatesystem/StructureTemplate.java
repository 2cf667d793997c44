// Stand-in for the host (Minecraft 1.21.1): a structure file (size, palette, blocks) read from the class path and placed in a level.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.world.level.Level;

public class StructureTemplate {

    /** Places the file's blocks with origin as its 0, 0, 0 corner; false when there is no such file. */
    public static boolean place(Level level, BlockPos origin, String file) {
        try (InputStream in = StructureTemplate.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null)
                return false;
            CompoundTag structure = NbtIo.readCompressed(in);
            ListTag palette = structure.getList("palette");
            for (Tag t : structure.getList("blocks")) {
                CompoundTag block = (CompoundTag) t;
                ListTag pos = block.getList("pos");
                level.setBlock(origin.offset(pos.getInt(0), pos.getInt(1), pos.getInt(2)),
                        NbtUtils.readBlockState(BuiltInRegistries.BLOCK.asLookup(), palette.getCompound(block.getInt("state"))), 3);
            }
            return true;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
