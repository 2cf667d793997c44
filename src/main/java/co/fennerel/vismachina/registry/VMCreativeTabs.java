/*
 * Builds the mod's single creative tab with a NeoForge DeferredRegister instead of Registrate. The
 * tab reaches the game only after register(IEventBus) attaches that register to the mod event bus.
 * The icon and contents are lambdas, so the block and item entries are read when the tab is
 * filled, after registration has finished.
 */
package co.fennerel.vismachina.registry;

import com.tterrag.registrate.util.entry.ItemEntry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class VMCreativeTabs {

    /**
     * The namespace is written out as a literal here, not taken from CreateVisMachina.
     */
    private static final DeferredRegister<CreativeModeTab> REGISTER = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "createvismachina");

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> BASE = REGISTER.register("base", () ->
            CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.createvismachina"))
                    .icon(() -> VMBlocks.WISP.asStack())
                    .displayItems((parameters, output) -> {
                        output.accept(VMBlocks.WISP_PEDESTAL.get());
                        output.accept(VMItems.WISP_CHARM.get());
                        // CHARMS is an EnumMap, so the charms appear in WispElement declaration
                        // order, one for each attuned element. They are listed between the plain
                        // charm and the wand.
                        for (ItemEntry<Item> charm : VMItems.CHARMS.values())
                            output.accept(charm.get());
                        output.accept(VMItems.HAZEL_WAND.get());
                        output.accept(VMBlocks.WISP.get());
                        output.accept(VMBlocks.WISP_WHEEL.get());
                        output.accept(VMBlocks.BLOOM_LANTERN.get());
                    })
                    .build()
    );

    public static void register(IEventBus modEventBus) {
        REGISTER.register(modEventBus);
    }
}
