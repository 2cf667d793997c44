/*
 * Jade plugin that attaches one shared tooltip provider to the wisp, wisp pedestal, wisp wheel and
 * bloom lantern block classes. Nothing is registered on the common side, so these tooltips are
 * built entirely from the client registration.
 */
package co.fennerel.vismachina.compat.jade;

import co.fennerel.vismachina.content.lantern.BloomLanternBlock;
import co.fennerel.vismachina.content.pedestal.WispPedestalBlock;
import co.fennerel.vismachina.content.wheel.WispWheelBlock;
import co.fennerel.vismachina.content.wisp.WispBlock;

import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

@WailaPlugin
public class VMJadePlugin implements IWailaPlugin {

    /**
     * Left empty: no server data providers are registered, so the tooltip uses only what the
     * client-side block entity exposes.
     */
    @Override
    public void register(IWailaCommonRegistration registration) {

    }

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        // The same enum singleton serves all four block classes, and each keeps its own tooltip
        // text through its block entity.
        registration.registerBlockComponent(WispComponentProvider.INSTANCE, WispBlock.class);
        registration.registerBlockComponent(WispComponentProvider.INSTANCE, WispPedestalBlock.class);
        registration.registerBlockComponent(WispComponentProvider.INSTANCE, WispWheelBlock.class);
        registration.registerBlockComponent(WispComponentProvider.INSTANCE, BloomLanternBlock.class);
    }
}
