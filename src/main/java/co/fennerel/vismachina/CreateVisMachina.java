/*
 * Mod entry point that sets up the shared Registrate and registers all content on the mod event
 * bus. The constructor order matters: lang entries and creative tabs come first, then the
 * Registrate's creative tab is set to BASE. Only after that are items, fluids, blocks and block
 * entity types registered, so Registrate places those entries in that tab. The data-gen and
 * common-setup listeners are added last.
 */
package co.fennerel.vismachina;

import co.fennerel.vismachina.content.wand.HazelWandItem;
import co.fennerel.vismachina.content.wisp.WispInfo;
import co.fennerel.vismachina.datagen.VMDatagen;
import co.fennerel.vismachina.registry.VMBlockEntityTypes;
import co.fennerel.vismachina.registry.VMBlocks;
import co.fennerel.vismachina.registry.VMCreativeTabs;
import co.fennerel.vismachina.registry.VMDataComponents;
import co.fennerel.vismachina.registry.VMFluids;
import co.fennerel.vismachina.registry.VMItems;

import com.mojang.logging.LogUtils;
import com.simibubi.create.foundation.data.CreateRegistrate;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

import org.slf4j.Logger;

@Mod(CreateVisMachina.MOD_ID)
public class CreateVisMachina {

    public static final String MOD_ID = "createvismachina";
    public static final String NAME = "Create: Vis Machina";
    public static final Logger LOGGER = LogUtils.getLogger();
    /**
     * One static Registrate created with MOD_ID, so everything registered through it falls under
     * the mod's namespace.
     */
    public static final CreateRegistrate REGISTRATE = CreateRegistrate.create(MOD_ID);


    public CreateVisMachina(IEventBus modEventBus, ModContainer modContainer) {
        REGISTRATE.registerEventListeners(modEventBus);
        VMDatagen.addExtraRegistrateData();
        // Gives the lang key "itemGroup.createvismachina" the display text "Create: Vis Machina".
        REGISTRATE.addRawLang("itemGroup." + MOD_ID, NAME);
        WispInfo.addLang();
        HazelWandItem.addLang();
        VMCreativeTabs.register(modEventBus);
        VMDataComponents.register(modEventBus);
        // The cast picks the ResourceKey overload, so Registrate's default tab is cleared before
        // BASE is set on the next line.
        REGISTRATE.defaultCreativeTab((ResourceKey<CreativeModeTab>)null);
        REGISTRATE.setCreativeTab(VMCreativeTabs.BASE);
        VMItems.register();
        VMFluids.register();
        VMBlocks.register();
        VMBlockEntityTypes.register();
        // commonSetup only writes a "loaded" log line.
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(VMDatagen::gatherData);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("{} loaded", NAME);
    }

    /**
     * For example, asResource("wisp") gives createvismachina:wisp.
     */
    public static ResourceLocation asResource(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }

}
