/*
 * Client-side wand handling. A left-click on empty air with a linked wand sends the cancel
 * payload, because that click is not otherwise seen by the server. Each client tick, while the
 * player holds a linked wand and aims at a different host, a particle line is drawn between the
 * two block centres. It is coloured by HazelWandItem.check as run on the client's copy of the
 * level: green for OK, red for occupied or out of range.
 */
package co.fennerel.vismachina.content.wand;

import co.fennerel.vismachina.content.wisp.WispHost;
import co.fennerel.vismachina.registry.VMItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.network.PacketDistributor;

import org.joml.Vector3f;

@EventBusSubscriber(value = Dist.CLIENT, modid = "createvismachina")
public class WandClientHandler {
    /**
     * RGB components in the 0 to 1 range, as DustParticleOptions expects.
     */
    private static final Vector3f OK_COLOR = new Vector3f(0.65f, 1.0f, 0.75f);
    private static final Vector3f BAD_COLOR = new Vector3f(1.0f, 0.25f, 0.25f);
    /**
     * Distance in blocks between particles on the preview line.
     */
    private static final double PARTICLE_SPACING = 0.5;

    @SubscribeEvent
    public static void onLeftClickEmpty(PlayerInteractEvent.LeftClickEmpty event) {
        ItemStack wand = heldWand(event.getEntity());
        if (wand != null && HazelWandItem.isLinked(wand))
            PacketDistributor.sendToServer(new CancelWandLinkPayload());
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        Player player = mc.player;
        ClientLevel level = mc.level;
        if (player == null || level == null || mc.isPaused())
            return;

        ItemStack wand = heldWand(player);
        if (wand == null)
            return;

        BlockPos source = HazelWandItem.getLink(wand);
        if (source == null || !(mc.hitResult instanceof BlockHitResult hit))
            return;

        BlockPos target = hit.getBlockPos();
        if (target.equals(source) || !(level.getBlockEntity(target) instanceof WispHost))
            return;
        HazelWandItem.MoveCheck check = HazelWandItem.check(level, source, target);
        // No line is drawn for these two outcomes. A line is drawn for OK, OCCUPIED and
        // OUT_OF_RANGE.
        if (check == HazelWandItem.MoveCheck.NOT_A_HOST || check == HazelWandItem.MoveCheck.SOURCE_GONE)
            return;

        Vector3f color = check == HazelWandItem.MoveCheck.OK ? OK_COLOR : BAD_COLOR;
        drawLine(level, Vec3.atCenterOf(source), Vec3.atCenterOf(target), color);
    }

    private static void drawLine(ClientLevel level, Vec3 from, Vec3 to, Vector3f color) {
        Vec3 delta = to.subtract(from);
        double length = delta.length();
        // Example: centres 8 blocks apart give 8 / 0.5 = 16 particles. Centres under half a block
        // apart still give one.
        int steps = Math.max(1, (int) (length / PARTICLE_SPACING));
        DustParticleOptions dust = new DustParticleOptions(color, 0.7f);
        // Shifts the particles along the line over time so it appears to flow
        double phase = (level.getGameTime() % 10) / 10.0;
        for (int i = 0; i < steps; i++) {
            // Each particle sits at fraction (i + phase) / steps along the line. With 16 steps and
            // phase 0.5, they fall at 0.03, 0.09 and so on up to 0.97.
            double t = (i + phase) / steps;
            if (t > 1.0)
                break;
            Vec3 p = from.add(delta.scale(t));
            // Particles are raised 0.15 above the straight line between block centres.
            level.addParticle(dust, p.x, p.y + 0.15, p.z, 0, 0, 0);
        }
    }

    /**
     * The main hand is checked first. Returns null when neither hand holds the wand.
     */
    private static ItemStack heldWand(Player player) {
        if (VMItems.HAZEL_WAND.isIn(player.getMainHandItem()))
            return player.getMainHandItem();
        if (VMItems.HAZEL_WAND.isIn(player.getOffhandItem()))
            return player.getOffhandItem();
        return null;
    }
}
