/*
 * Defines the mod's Ponder index tag and lists the four blocks that have scenes under it.
 */
package co.fennerel.vismachina.compat.ponder;

import co.fennerel.vismachina.CreateVisMachina;
import co.fennerel.vismachina.registry.VMBlocks;

import net.createmod.ponder.api.registration.PonderTagRegistrationHelper;
import net.minecraft.resources.ResourceLocation;

public class VMPonderTags {

    public static final ResourceLocation VIS_MACHINA = CreateVisMachina.asResource("vis_machina");

    public static void register(PonderTagRegistrationHelper<ResourceLocation> helper) {
        // The tag must be registered, with its index entry, pedestal icon, title and description,
        // before blocks are added to it below.
        helper.registerTag(VIS_MACHINA)
            .addToIndex()
            .item(VMBlocks.WISP_PEDESTAL.get(), true, false)
            .title("Vis Machina")
            .description("Wisps, and the machines that harness them")
            .register();

        // These are the same four block ids given storyboards in VMPonderScenes.
        helper.addToTag(VIS_MACHINA)
            .add(VMBlocks.WISP_PEDESTAL.getId())
            .add(VMBlocks.WISP.getId())
            .add(VMBlocks.WISP_WHEEL.getId())
            .add(VMBlocks.BLOOM_LANTERN.getId());
    }
}
