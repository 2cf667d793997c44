// Stand-in for the host (Minecraft 1.21.1): a list of tags of one kind.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    public byte getId() {
        return 9;
    }

    public void write(DataOutput out) throws IOException {
        out.writeByte(isEmpty() ? 0 : get(0).getId());
        out.writeInt(size());
        for (Tag t : this) t.write(out);
    }

    public ListTag copy() {
        ListTag copy = new ListTag();
        for (Tag t : this) copy.add(t.copy());
        return copy;
    }

    /**
     * Throws on a bad index or type, where Minecraft returns an empty tag.
     */
    public CompoundTag getCompound(int i) {
        return (CompoundTag) get(i);
    }

    public int getInt(int i) {
        return ((IntTag) get(i)).value();
    }
}
