/*
 * Starts a client world through Minecraft.getInstance() and places a wisp block set to the gale
 * element at a fixed spot. It then drives the hazel wand through item calls, event posts and
 * client ticks. Results are read from the wand stacks and from the player's chat log. Links are
 * made by using a wand on the wisp and checked as they are made. They are then broken by a left
 * click on empty air, a change of selected hotbar slot, a sneak-use or a block attack. One test
 * checks that sending a payload type that was never registered throws.
 */
package co.fennerel.vismachina.content.wand;

import co.fennerel.vismachina.content.wisp.WispBlockEntity;
import co.fennerel.vismachina.content.wisp.WispElement;
import co.fennerel.vismachina.registry.VMBlocks;
import co.fennerel.vismachina.registry.VMItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The wand's link is dropped by a left click on air, a hotbar switch, a sneak-use and a left click on a block. */
class HazelWandItemTest {
    private static final BlockPos WISP = new BlockPos(2, 64, 0);
    private final Minecraft mc = Minecraft.getInstance();
    private ServerLevel level;
    private ServerPlayer player;

    @BeforeEach
    void joinWorldWithGaleWisp() {
        // startWorld takes what ModLoader.load returns for the client side and hands back the
        // player that joined.
        player = mc.startWorld(ModLoader.load(Dist.CLIENT));
        level = mc.serverLevel;
        level.setBlock(WISP, VMBlocks.WISP.getDefaultState(), 3);
        ((WispBlockEntity) level.getBlockEntity(WISP)).setElement(WispElement.GALE);
    }

    /**
     * Puts a new wand in the given hotbar slot and uses it on the top face of the wisp, hitting
     * the block centre. The context carries the stack itself, so the wand need not be in the
     * selected slot. The assert stops a test here if linking fails, rather than at a later check.
     */
    private ItemStack linkedWand(int slot) {
        ItemStack wand = VMItems.HAZEL_WAND.asStack();
        player.getInventory().items.set(slot, wand);
        wand.getItem().useOn(new UseOnContext(level, player, InteractionHand.MAIN_HAND, wand,
                new BlockHitResult(Vec3.atCenterOf(WISP), Direction.UP, WISP, false)));
        assertEquals(WISP, HazelWandItem.getLink(wand));
        return wand;
    }

    /**
     * Latest chat line the player received; throws if none was sent.
     */
    private String lastMessage() {
        return player.messages.get(player.messages.size() - 1).getString();
    }

    @Test
    void leftClickOnAirCancelsThroughThePacket() {
        ItemStack wand = linkedWand(0);
        // Linking announces the wisp's element by name, here Gale.
        assertEquals("Carrying Gale Wisp. Right-click an empty pedestal to move it", lastMessage());
        // The left click is posted for the client's player; the check is made on the wand stack in
        // the player's inventory.
        NeoForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickEmpty(mc.player));
        assertFalse(HazelWandItem.isLinked(wand));
        assertEquals("Move cancelled", lastMessage());
    }

    @Test
    void unregisteredPayloadIsRefused() {
        // A payload type under the mod's namespace with the path "nobody", never registered, so
        // sending it must throw IllegalStateException.
        CustomPacketPayload.Type<CustomPacketPayload> type = new CustomPacketPayload.Type<>(co.fennerel.vismachina.CreateVisMachina.asResource("nobody"));
        assertThrows(IllegalStateException.class, () -> PacketDistributor.sendToServer(() -> type));
    }

    @Test
    void hotbarSwitchSneakUseAndBlockHitDropLinks() {
        ItemStack first = linkedWand(0);
        ItemStack second = linkedWand(1);
        // A tick with slot 0 selected comes before the switch, and another tick after it, so the
        // change of held slot is seen across two ticks.
        mc.tick();
        player.getInventory().selected = 1;
        mc.tick();
        assertFalse(HazelWandItem.isLinked(first), "The wand no longer held drops its link");
        assertTrue(HazelWandItem.isLinked(second), "The wand now held keeps its link");

        List<Component> tooltip = new ArrayList<>();
        // The first tooltip line gives the linked position, which matches WISP at 2, 64, 0.
        second.getItem().appendHoverText(second, Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
        assertEquals("Carrying a wisp from 2, 64, 0", tooltip.get(0).getString());

        // Sneaking while using a linked wand drops the link instead of acting on it.
        player.setShiftKeyDown(true);
        second.getItem().use(level, player, InteractionHand.MAIN_HAND);
        assertFalse(HazelWandItem.isLinked(second));
        assertEquals("Link dropped", lastMessage());

        // Shift is released before relinking so the next use makes a link rather than dropping
        // one.
        player.setShiftKeyDown(false);
        ItemStack third = linkedWand(1);
        // A linked wand refuses the block hit and loses its link in the same call. Once unlinked,
        // the same call returns true.
        assertFalse(third.getItem().canAttackBlock(level.getBlockState(WISP), level, WISP, player));
        assertFalse(HazelWandItem.isLinked(third));
        assertTrue(third.getItem().canAttackBlock(level.getBlockState(WISP), level, WISP, player), "An unlinked wand hits blocks");
    }
}
