// Stand-in for the host (Minecraft 1.21.1): an int array tag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public record IntArrayTag(int[] value) implements Tag {
    public byte getId() {
        return 11;
    }

    public void write(DataOutput out) throws IOException {
        out.writeInt(value.length);
        for (int v : value) out.writeInt(v);
    }

    public Tag copy() {
        return new IntArrayTag(value.clone());
    }
}
