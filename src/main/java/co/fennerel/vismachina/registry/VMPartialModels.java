/*
 * Declares Flywheel partial models under the mod's block/ model folder. It also maps every
 * WispElement to the wisp model to draw.
 */
package co.fennerel.vismachina.registry;

import co.fennerel.vismachina.CreateVisMachina;
import co.fennerel.vismachina.content.wisp.WispElement;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import java.util.EnumMap;
import java.util.Map;

public class VMPartialModels {
    public static final PartialModel
            WISP = block("wisp/wisp");

    /**
     * Attuned elements get their own wisp/wisp_<name> model, and the rest share WISP. WISP is
     * declared above, so it is already set when the loop runs.
     */
    private static final Map<WispElement, PartialModel> WISPS = new EnumMap<>(WispElement.class);

    static {
        for (WispElement element : WispElement.values()) {
            WISPS.put(element, element.isAttuned() ? block("wisp/wisp_" + element.getSerializedName()) : WISP);
        }
    }

    public static PartialModel forElement(WispElement element) {
        return WISPS.get(element);
    }

    public static final PartialModel WHEEL_COG = block("wisp_wheel/cog");

    private static PartialModel block(String path) {
        return PartialModel.of(CreateVisMachina.asResource("block/" + path));
    }

    /**
     * Calling this loads the class, so every partial model above is created.
     */
    public static void init() {
        // init static fields
    }
}
