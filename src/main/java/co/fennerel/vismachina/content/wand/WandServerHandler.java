/*
 * Server-side wand handling. It registers the cancel payload as client-to-server under protocol
 * version "1". Each player tick it compares the selected hotbar slot with the one seen last time,
 * and on a change it cancels the link on every main-inventory stack that is not held. The
 * per-player slot map is the only shared state.
 */
package co.fennerel.vismachina.content.wand;

import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = "createvismachina")
public class WandServerHandler {
    /**
     * Last selected hotbar index per player UUID.
     */
    private static final Map<UUID, Integer> lastSelectedSlot = new WeakHashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player))
            return;
        int selected = player.getInventory().selected;
        Integer last = lastSelectedSlot.put(player.getUUID(), selected);
        // The first tick for a player only records the slot, and an unchanged slot does nothing.
        if (last == null || last == selected)
            return;
        // Switching hotbar slots drops the link on wands no longer held
        for (ItemStack stack : player.getInventory().items) {
            // Stacks are compared by identity, so the held wand keeps its link while every other
            // linked wand reports its cancellation.
            if (stack != player.getMainHandItem() && stack != player.getOffhandItem())
                HazelWandItem.cancel(stack, player, true);
        }
    }

    @SubscribeEvent
    public static void onRegisterPayloads(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar("1");
        registrar.playToServer(CancelWandLinkPayload.TYPE, CancelWandLinkPayload.CODEC, (payload, context) -> CancelWandLinkPayload.handle(payload, context));
    }
}
