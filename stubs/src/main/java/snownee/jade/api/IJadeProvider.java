// Stand-in for the host (Jade): anything Jade knows by an id.
package snownee.jade.api;

import net.minecraft.resources.ResourceLocation;

public interface IJadeProvider {

    ResourceLocation getUid();
}
