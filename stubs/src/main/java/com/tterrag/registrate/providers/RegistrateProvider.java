// Stand-in for the host (Registrate): a data provider that runs a registrate's callbacks of one kind and writes what they gave.
package com.tterrag.registrate.providers;

import com.google.gson.JsonElement;
import com.simibubi.create.foundation.data.CreateRegistrate;

import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

public abstract class RegistrateProvider implements DataProvider {
    protected final CreateRegistrate registrate;
    protected final PackOutput output;
    /** The files to write, by path under the output folder. */
    protected final Map<String, JsonElement> files = new TreeMap<>();

    protected RegistrateProvider(CreateRegistrate registrate, PackOutput output) {
        this.registrate = registrate;
        this.output = output;
    }

    protected abstract ProviderType<?> type();

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        registrate.genData(type(), this);
        finish();
        for (Map.Entry<String, JsonElement> file : files.entrySet()) {
            Path path = output.getOutputFolder().resolve(file.getKey());
            DataProvider.saveStable(cache, file.getValue(), path).join();
        }
        return CompletableFuture.completedFuture(null);
    }

    /** Turns what the callbacks gave into files. */
    protected void finish() {
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }
}
