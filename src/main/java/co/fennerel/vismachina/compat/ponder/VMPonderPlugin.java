/*
 * Ponder plugin bound to the mod id. It hands scene registration to VMPonderScenes and tag
 * registration to VMPonderTags.
 */
package co.fennerel.vismachina.compat.ponder;

import co.fennerel.vismachina.CreateVisMachina;

import net.createmod.ponder.api.registration.PonderPlugin;
import net.createmod.ponder.api.registration.PonderSceneRegistrationHelper;
import net.createmod.ponder.api.registration.PonderTagRegistrationHelper;
import net.minecraft.resources.ResourceLocation;

public class VMPonderPlugin implements PonderPlugin {

    @Override
    public String getModId() {
        return CreateVisMachina.MOD_ID;
    }

    @Override
    public void registerScenes(PonderSceneRegistrationHelper<ResourceLocation> helper) {
        VMPonderScenes.register(helper);
    }

    @Override
    public void registerTags(PonderTagRegistrationHelper<ResourceLocation> helper) {
        VMPonderTags.register(helper);
    }
}
