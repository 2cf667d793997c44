/*
 * Turns each named plate into compressed NBT in memory and hands the bytes, with their SHA-1 hash,
 * to the generator's cache, which writes a file only when its content has changed. All plates are
 * written in one pass in the order VMPonderStructures.all() gives them; the first IOException
 * stops the pass and is returned inside a failed future.
 */
package co.fennerel.vismachina.datagen;

import co.fennerel.vismachina.CreateVisMachina;
import co.fennerel.vismachina.compat.ponder.StructureBuilder;
import co.fennerel.vismachina.compat.ponder.VMPonderStructures;

import com.google.common.hash.Hashing;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.nbt.NbtIo;

/**
 * Writes each plate of {@link VMPonderStructures} as the structure file
 * assets/createvismachina/ponder/<name>.nbt, which the storyboard of the same name loads.
 */
public class VMPonderStructureGen implements DataProvider {

    private final PackOutput output;

    public VMPonderStructureGen(PackOutput output) {
        this.output = output;
    }

    @Override
    @SuppressWarnings("deprecation")
    public CompletableFuture<?> run(CachedOutput cache) {
        // The resource pack target, then the mod id, then ponder; each plate's key becomes its
        // file name under this folder.
        Path folder = output.getOutputFolder(PackOutput.Target.RESOURCE_PACK).resolve(CreateVisMachina.MOD_ID).resolve("ponder");
        try {
            for (Map.Entry<String, StructureBuilder> plate : VMPonderStructures.all().entrySet()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // Writing to a byte buffer first lets the same bytes be both hashed and saved.
                NbtIo.writeCompressed(plate.getValue().toNbt(), bytes);
                byte[] data = bytes.toByteArray();
                cache.writeIfNeeded(folder.resolve(plate.getKey() + ".nbt"), data, Hashing.sha1().hashBytes(data));
            }
        } catch (IOException e) {
            // Writing is done before returning, so the future is already complete either way; a
            // failure is handed back exceptionally rather than thrown.
            return CompletableFuture.failedFuture(e);
        }
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() {
        return CreateVisMachina.NAME + " Ponder structures";
    }
}
