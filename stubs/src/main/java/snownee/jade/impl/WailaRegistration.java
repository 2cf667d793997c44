// Stand-in for the host (Jade): makes each @WailaPlugin, keeps the block component providers it registers, and builds the tooltip of a looked-at block.
package snownee.jade.impl;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.Block;
import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

public class WailaRegistration implements IWailaCommonRegistration, IWailaClientRegistration {
    private record Registered(IBlockComponentProvider provider, Class<? extends Block> blockClass) {
    }

    private final List<Registered> providers = new ArrayList<>();

    /** Registers every plugin among the classes, common then client. */
    public static WailaRegistration load(List<Class<?>> classes) {
        WailaRegistration registration = new WailaRegistration();
        for (Class<?> c : classes)
            if (c.isAnnotationPresent(WailaPlugin.class)) {
                try {
                    IWailaPlugin plugin = (IWailaPlugin) c.getConstructor().newInstance();
                    plugin.register(registration);
                    plugin.registerClient(registration);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Could not load Jade plugin " + c.getName(), e);
                }
            }
        return registration;
    }

    @Override
    public void registerBlockComponent(IBlockComponentProvider provider, Class<? extends Block> blockClass) {
        providers.add(new Registered(provider, blockClass));
    }

    /** The lines every provider for the block adds. */
    public List<Component> tooltip(BlockAccessor accessor) {
        List<Component> lines = new ArrayList<>();
        // Providers run in registration order with an empty config here, without Jade's priority
        // sorting or per-provider config toggles.
        for (Registered r : providers)
            if (r.blockClass().isInstance(accessor.getBlockState().getBlock()))
                r.provider().appendTooltip(lines::add, accessor, new snownee.jade.api.config.IPluginConfig() {
                });
        return lines;
    }
}
