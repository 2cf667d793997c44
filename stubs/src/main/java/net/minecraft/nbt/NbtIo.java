// Stand-in for the host (Minecraft 1.21.1): reads and writes gzipped binary tag files, such as structure files.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class NbtIo {

    public static void writeCompressed(CompoundTag tag, OutputStream stream) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(stream))) {
            out.writeByte(tag.getId());
            out.writeUTF("");
            tag.write(out);
        }
    }

    public static CompoundTag readCompressed(InputStream stream) throws IOException {
        try (DataInputStream in = new DataInputStream(new GZIPInputStream(stream))) {
            if (in.readByte() != 10)
                throw new IOException("Root tag must be a named compound tag");
            in.readUTF();
            return (CompoundTag) read(in, (byte) 10);
        }
    }

    private static Tag read(DataInput in, byte id) throws IOException {
        // Reads only int, string, list and compound tags and throws on any other id, so the float
        // and int-array tags this stub writes can't be read back; Minecraft reads every tag type.
        switch (id) {
            case 3:
                return IntTag.valueOf(in.readInt());
            case 8:
                return StringTag.valueOf(in.readUTF());
            case 9: {
                byte type = in.readByte();
                int n = in.readInt();
                ListTag list = new ListTag();
                for (int i = 0; i < n; i++)
                    list.add(read(in, type));
                return list;
            }
            case 10: {
                CompoundTag tag = new CompoundTag();
                for (byte type = in.readByte(); type != 0; type = in.readByte()) {
                    String key = in.readUTF();
                    tag.put(key, read(in, type));
                }
                return tag;
            }
            default:
                throw new IOException("Unsupported tag type " + id);
        }
    }
}
