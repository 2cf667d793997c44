// Stand-in for the host (Minecraft 1.21.1): runs the data providers added to it into its output folder.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput output;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputFolder) {
        this.output = new PackOutput(outputFolder);
    }

    public PackOutput getPackOutput() {
        return output;
    }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run)
            providers.add(provider);
        return provider;
    }

    /** Runs every provider, in the order added; a failing provider fails the run. */
    public void run() {
        for (DataProvider provider : providers)
            provider.run(CachedOutput.NO_CACHE).join();
    }
}
