// Stand-in for the host (Minecraft 1.21.1): a float tag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public record FloatTag(float value) implements Tag {
    public byte getId() {
        return 5;
    }

    public void write(DataOutput out) throws IOException {
        out.writeFloat(value);
    }

    public Tag copy() {
        return this;
    }
}
