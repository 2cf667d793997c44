// Stand-in for the host (NeoForge 21.1 data run): loads the mod, gathers its data providers and runs them into the folder given.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.Set;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.data.event.GatherDataEvent;

public class Main {
    public static void main(String[] args) {
        if (args.length != 1)
            throw new IllegalArgumentException("Usage: Main <output folder>");
        ModLoader.LoadedMod mod = ModLoader.load(Dist.DEDICATED_SERVER);
        DataGenerator generator = new DataGenerator(Path.of(args[0]));
        mod.modBus().post(new GatherDataEvent(Set.of(mod.container().getModId()), generator, true, true));
        generator.run();
    }
}
