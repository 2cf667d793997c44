/*
 * Hooks into the mod's data generation: it adds Registrate generators for tags and Ponder lang,
 * and adds the Ponder structure provider when data is gathered.
 */
package co.fennerel.vismachina.datagen;

import co.fennerel.vismachina.CreateVisMachina;
import co.fennerel.vismachina.compat.ponder.VMPonderPlugin;
import co.fennerel.vismachina.registry.VMTags;

import com.tterrag.registrate.providers.ProviderType;
import com.tterrag.registrate.providers.RegistrateLangProvider;

import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.data.event.GatherDataEvent;

public class VMDatagen {

    public static void addExtraRegistrateData() {
        VMTags.addDataGenerators();

        // The plugin is added before provideLang runs in the same callback, and the entries go
        // through provider::add into this mod's lang output.
        CreateVisMachina.REGISTRATE.addDataGenerator(ProviderType.LANG, (RegistrateLangProvider provider) -> {
            PonderIndex.addPlugin(new VMPonderPlugin());
            PonderIndex.getLangAccess().provideLang("createvismachina", provider::add);
        });
    }

    public static void gatherData(GatherDataEvent event) {
        // Runs aimed at other mods are skipped, and the structure provider runs only when client
        // data is requested.
        if (!event.getMods().contains("createvismachina"))
            return;

        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();

        generator.addProvider(event.includeClient(), new VMPonderStructureGen(output));
    }
}
