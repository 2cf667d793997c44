// Stand-in for the host (Minecraft 1.21.1): a string tag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public record StringTag(String value) implements Tag {
    /**
     * Accepts null, which Minecraft rejects at once.
     */
    public static StringTag valueOf(String value) {
        return new StringTag(value);
    }

    public byte getId() {
        return 8;
    }

    public void write(DataOutput out) throws IOException {
        out.writeUTF(value);
    }

    public Tag copy() {
        return this;
    }
}
