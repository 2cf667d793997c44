/*
 * Links each of the four machine blocks to a Ponder storyboard and files them under the
 * VIS_MACHINA tag. The storyboard names match the keys of VMPonderStructures.all(). The pedestal
 * and wisp scenes come from WispScenes, and the wheel and lantern scenes come from MachineScenes.
 */
package co.fennerel.vismachina.compat.ponder;

import co.fennerel.vismachina.compat.ponder.scenes.MachineScenes;
import co.fennerel.vismachina.compat.ponder.scenes.WispScenes;
import co.fennerel.vismachina.registry.VMBlocks;

import net.createmod.ponder.api.registration.PonderSceneRegistrationHelper;
import net.minecraft.resources.ResourceLocation;

public class VMPonderScenes {

    public static void register(PonderSceneRegistrationHelper<ResourceLocation> helper) {
        // Each entry binds a block id to a storyboard name and a scene method. "wisp_pedestal"
        // here pairs with the 5x3x5 plate of the same name.
        helper.forComponents(VMBlocks.WISP_PEDESTAL.getId())
            .addStoryBoard("wisp_pedestal", WispScenes::attracting, VMPonderTags.VIS_MACHINA);

        helper.forComponents(VMBlocks.WISP.getId())
            .addStoryBoard("wisp_attune", WispScenes::attuning, VMPonderTags.VIS_MACHINA);

        helper.forComponents(VMBlocks.WISP_WHEEL.getId())
            .addStoryBoard("wisp_wheel", MachineScenes::wispWheel, VMPonderTags.VIS_MACHINA);

        helper.forComponents(VMBlocks.BLOOM_LANTERN.getId())
            .addStoryBoard("bloom_lantern", MachineScenes::bloomLantern, VMPonderTags.VIS_MACHINA);
    }

}
