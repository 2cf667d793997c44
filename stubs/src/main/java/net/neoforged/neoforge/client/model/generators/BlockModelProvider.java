// Stand-in for the host (NeoForge 21.1): looks up hand-made models, which must exist among the resources.
package net.neoforged.neoforge.client.model.generators;

import net.minecraft.resources.ResourceLocation;

public class BlockModelProvider {
    /** The model at assets/<namespace>/models/<path>.json; a missing one fails the data run. */
    public ModelFile getExistingFile(ResourceLocation location) {
        String file = "assets/" + location.getNamespace() + "/models/" + location.getPath() + ".json";
        if (!location.getNamespace().equals("minecraft") && BlockModelProvider.class.getClassLoader().getResource(file) == null)
            throw new IllegalStateException("Model at " + location + " does not exist");
        return new ModelFile(location);
    }
}
