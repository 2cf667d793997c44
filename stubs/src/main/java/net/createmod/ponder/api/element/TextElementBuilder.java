// Stand-in for the host (Ponder): describes a text box shown in a scene.
package net.createmod.ponder.api.element;

import net.createmod.ponder.api.PonderPalette;
import net.minecraft.world.phys.Vec3;

public interface TextElementBuilder {

    /** Marks this step as a key frame on the scene's timeline. */
    TextElementBuilder attachKeyFrame();

    TextElementBuilder text(String defaultText);

    TextElementBuilder pointAt(Vec3 vec);

    TextElementBuilder placeNearTarget();

    TextElementBuilder colored(PonderPalette color);
}
