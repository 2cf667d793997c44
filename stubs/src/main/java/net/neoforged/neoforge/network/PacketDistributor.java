// Stand-in for the host (NeoForge 21.1): sends a packet from the client to the server, through its codec, to its registered handler.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        send(payload);
        for (CustomPacketPayload p : payloads)
            send(p);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void send(CustomPacketPayload payload) {
        PayloadRegistrar.Registration registration = PayloadRegistrar.TO_SERVER.get(payload.type());
        if (registration == null)
            throw new IllegalStateException("Payload " + payload.type().id() + " was not registered to the server");
        FriendlyByteBuf buf = new FriendlyByteBuf();
        registration.codec().encode(buf, payload);
        Player player = Minecraft.getInstance().player.server;
        // Calls the handler at once on this thread, where the game sends the packet over the
        // connection to the server.
        registration.handler().handle(registration.codec().decode(buf), () -> player);
    }
}
