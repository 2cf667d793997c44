/*
 * Client-only entry point for the same mod id. Its constructor calls VMPartialModels.init() while
 * the mod is being constructed. On client setup it adds the Ponder plugin and installs the
 * showcase runner. It also registers the wand HUD overlay as a GUI layer drawn directly above the
 * vanilla hotbar.
 */
package co.fennerel.vismachina;

import co.fennerel.vismachina.compat.ponder.VMPonderPlugin;
import co.fennerel.vismachina.content.wand.WandOverlayRenderer;
import co.fennerel.vismachina.registry.VMPartialModels;
import co.fennerel.vismachina.showcase.ShowcaseRunner;

import net.createmod.ponder.foundation.PonderIndex;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

@Mod(value = CreateVisMachina.MOD_ID, dist = Dist.CLIENT)
@EventBusSubscriber(modid = CreateVisMachina.MOD_ID, value = Dist.CLIENT)
public class CreateVisMachinaClient {

    public CreateVisMachinaClient() {
        VMPartialModels.init();
    }

    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
        PonderIndex.addPlugin(new VMPonderPlugin());
        ShowcaseRunner.install();
    }

    @SubscribeEvent
    static void onRegisterGuiLayers(RegisterGuiLayersEvent event) {
        // The layer id is createvismachina:wand_info, so it is placed right after the hotbar layer
        // in the draw order.
        event.registerAbove(VanillaGuiLayers.HOTBAR,
            CreateVisMachina.asResource("wand_info"),
            WandOverlayRenderer.OVERLAY);
    }

}
