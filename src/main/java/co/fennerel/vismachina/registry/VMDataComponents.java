package co.fennerel.vismachina.registry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class VMDataComponents {

    /**
     * The namespace is a literal here rather than taken from the mod class, so it must match the
     * mod id.
     */
    private static final DeferredRegister<DataComponentType<?>> REGISTER = DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "createvismachina");

    /**
     * The position of the wisp a Hazel Wand is carrying. Saved with the stack and sent to the
     * client, which draws the guide line and the move hint from it.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<BlockPos>> WAND_LINK = REGISTER.register("wand_link", () ->
            DataComponentType.<BlockPos>builder()
                    .persistent(BlockPos.CODEC)
                    .networkSynchronized(BlockPos.STREAM_CODEC)
                    .build()
    );

    /**
     * Must be given the mod event bus, or the component type is never registered.
     */
    public static void register(IEventBus modEventBus) {
        REGISTER.register(modEventBus);
    }
}
