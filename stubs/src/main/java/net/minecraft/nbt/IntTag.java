// Stand-in for the host (Minecraft 1.21.1): an int tag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public record IntTag(int value) implements Tag {
    /**
     * Builds a new tag on each call; Minecraft caches small values.
     */
    public static IntTag valueOf(int value) {
        return new IntTag(value);
    }

    public byte getId() {
        return 3;
    }

    public void write(DataOutput out) throws IOException {
        out.writeInt(value);
    }

    public Tag copy() {
        return this;
    }
}
