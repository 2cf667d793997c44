package co.fennerel.vismachina.compat.ponder;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A box of blocks laid out by hand, written as a structure file for Ponder or built into a level.
 * Positions run from 0 to the size less one on each axis; later puts replace earlier ones.
 */
public class StructureBuilder {

    /** The data version of Minecraft 1.21.1, saved with the structure. */
    private static final int DATA_VERSION = 3955;

    private final int sx;
    private final int sy;
    private final int sz;
    private final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();

    public StructureBuilder(int sx, int sy, int sz) {
        this.sx = sx;
        this.sy = sy;
        this.sz = sz;
    }

    public StructureBuilder put(int x, int y, int z, BlockState state) {
        if (x < 0 || y < 0 || z < 0 || x >= sx || y >= sy || z >= sz)
            throw new IllegalArgumentException("(" + x + ", " + y + ", " + z + ") is outside " + sx + "x" + sy + "x" + sz);
        blocks.put(new BlockPos(x, y, z), state);
        return this;
    }

    /** Fills the box between the two corners, both included. */
    public StructureBuilder fill(int x1, int y1, int z1, int x2, int y2, int z2, BlockState state) {
        for (BlockPos p : BlockPos.betweenClosed(new BlockPos(x1, y1, z1), new BlockPos(x2, y2, z2)))
            put(p.getX(), p.getY(), p.getZ(), state);
        return this;
    }

    public int getSizeX() {
        return sx;
    }

    /** Sets every block with origin as the plate's 0, 0, 0 corner. */
    public void place(Level level, BlockPos origin) {
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet())
            level.setBlock(origin.offset(e.getKey()), e.getValue(), Block.UPDATE_ALL);
    }

    /** The structure file: its size, a palette of the states used, and each block as a position and palette index. */
    public CompoundTag toNbt() {
        Map<BlockState, Integer> palette = new LinkedHashMap<>();
        ListTag blockList = new ListTag();
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            CompoundTag block = new CompoundTag();
            block.put("pos", ints(e.getKey().getX(), e.getKey().getY(), e.getKey().getZ()));
            block.putInt("state", palette.computeIfAbsent(e.getValue(), s -> palette.size()));
            blockList.add(block);
        }
        ListTag paletteList = new ListTag();
        for (BlockState state : palette.keySet())
            paletteList.add(NbtUtils.writeBlockState(state));

        CompoundTag tag = new CompoundTag();
        tag.putInt("DataVersion", DATA_VERSION);
        tag.put("size", ints(sx, sy, sz));
        tag.put("palette", paletteList);
        tag.put("blocks", blockList);
        tag.put("entities", new ListTag());
        return tag;
    }

    private static ListTag ints(int... values) {
        ListTag list = new ListTag();
        for (int v : values)
            list.add(IntTag.valueOf(v));
        return list;
    }
}
