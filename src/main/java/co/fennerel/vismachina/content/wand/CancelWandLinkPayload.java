/*
 * Carries an empty client-to-server request that drops the wand link on whatever the sending
 * player holds. The unit codec writes no bytes, and the server handler passes both hands to
 * cancel.
 */
package co.fennerel.vismachina.content.wand;

import co.fennerel.vismachina.CreateVisMachina;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record CancelWandLinkPayload() implements CustomPacketPayload {
    public static final Type<CancelWandLinkPayload> TYPE = new Type<>(CreateVisMachina.asResource("cancel_wand_link"));
    public static final StreamCodec<FriendlyByteBuf, CancelWandLinkPayload> CODEC = StreamCodec.unit(new CancelWandLinkPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(CancelWandLinkPayload payload, IPayloadContext context) {
        Player player = context.player();
        // Both hands are tried. cancel returns false and changes nothing for a stack that is not a
        // wand or has no link, so only a linked wand is cleared and reports the cancellation.
        for (ItemStack stack : new ItemStack[]{player.getMainHandItem(), player.getOffhandItem()}) {
            HazelWandItem.cancel(stack, player, true);
        }
    }
}
