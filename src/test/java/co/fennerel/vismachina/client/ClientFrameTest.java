/*
 * Builds a small scene before each test in a world started from a client load: a Verdant wisp, an
 * empty pedestal, an upward-facing wheel holding a Gale wisp, and a bloom lantern. Each test then
 * points the crosshair at one block and either draws a frame and reads back the texts and tinted
 * model draws, or runs a tick and reads the dust particles spawned. The gui and buffers fields
 * hold only the latest frame, so every assertion reads the frame it has just asked for.
 */
package co.fennerel.vismachina.client;

import co.fennerel.vismachina.content.lantern.BloomLanternBlockEntity;
import co.fennerel.vismachina.content.pedestal.WispPedestalBlockEntity;
import co.fennerel.vismachina.content.wheel.WispWheelBlock;
import co.fennerel.vismachina.content.wheel.WispWheelBlockEntity;
import co.fennerel.vismachina.content.wilt.Wilting;
import co.fennerel.vismachina.content.wisp.WispBlockEntity;
import co.fennerel.vismachina.content.wisp.WispElement;
import co.fennerel.vismachina.registry.VMBlocks;
import co.fennerel.vismachina.registry.VMDataComponents;
import co.fennerel.vismachina.registry.VMItems;

import com.simibubi.create.content.equipment.goggles.GogglesItem;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** What the client draws and shows for the mod's blocks. */
class ClientFrameTest {
    /**
     * Four positions at y 64, kept apart so each hit result picks out a single block.
     */
    private static final BlockPos WISP = new BlockPos(2, 64, 0), PEDESTAL = new BlockPos(4, 64, 0),
            WHEEL = new BlockPos(2, 64, 4), LANTERN = new BlockPos(6, 64, 0);
    private final Minecraft mc = Minecraft.getInstance();
    private ServerLevel level;
    private GuiGraphics gui;
    private MultiBufferSource.Recording buffers;

    @BeforeEach
    void joinWorld() {
        mc.startWorld(ModLoader.load(Dist.CLIENT));
        level = mc.serverLevel;
        // Setting the block creates its block entity, which the next line fetches and gives its
        // element.
        level.setBlock(WISP, VMBlocks.WISP.getDefaultState(), 3);
        ((WispBlockEntity) level.getBlockEntity(WISP)).setElement(WispElement.VERDANT);
        level.setBlock(PEDESTAL, VMBlocks.WISP_PEDESTAL.getDefaultState(), 3);
        // Facing UP turns the wheel about the vertical axis; the next line hands it a Gale wisp.
        level.setBlock(WHEEL, VMBlocks.WISP_WHEEL.getDefaultState().setValue(WispWheelBlock.FACING, Direction.UP), 3);
        ((WispWheelBlockEntity) level.getBlockEntity(WHEEL)).receiveWisp(WispElement.GALE);
        level.setBlock(LANTERN, VMBlocks.BLOOM_LANTERN.getDefaultState(), 3);
        mc.tick();
    }

    private List<String> frameLookingAt(BlockPos pos) {
        // Aims at the block's centre on its top face, as if the player were looking straight at
        // it.
        mc.hitResult = new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false);
        // A new GUI of 854 by 480 and a new recording buffer per call, so only this frame's texts
        // and draws are read back.
        gui = new GuiGraphics(854, 480);
        buffers = new MultiBufferSource.Recording();
        mc.frame(gui, buffers);
        return gui.texts.stream().map(GuiGraphics.Text::text).toList();
    }

    private void holdWandLinkedTo(BlockPos source) {
        ItemStack wand = VMItems.HAZEL_WAND.asStack();
        wand.set(VMDataComponents.WAND_LINK.get(), source);
        // The wand goes in the first main inventory slot, already linked to the given source.
        mc.player.server.getInventory().items.set(0, wand);
    }

    @Test
    void wandOverlayShowsTheLinesAndTheMoveHintAndStepsAsideForGoggles() {
        // Wand overlay lines are indented by four spaces, which is how they are told apart from
        // the Jade lines.
        assertTrue(frameLookingAt(PEDESTAL).stream().noneMatch(t -> t.startsWith("    ")), "Nothing without a wand");
        holdWandLinkedTo(WISP);
        // Linked to the Verdant wisp and looking at the empty pedestal: two wand lines, then the
        // unindented Jade line.
        assertEquals(List.of("    No wisp", "    Move Verdant Wisp here", "No wisp"), frameLookingAt(PEDESTAL));
        ((WispPedestalBlockEntity) level.getBlockEntity(PEDESTAL)).setCharm(VMItems.WISP_CHARM.asStack());
        // Once the pedestal holds a charm, the hint becomes Occupied.
        assertTrue(frameLookingAt(PEDESTAL).contains("    Occupied"));

        // With goggles worn, the wand lines appear once, inside the goggle tooltip, and no items
        // are drawn by the wand overlay; WEARING is cleared at the end.
        GogglesItem.WEARING.add(mc.player);
        List<String> lines = frameLookingAt(WHEEL);
        assertEquals(1, Collections.frequency(lines, "    Gale Wisp"), "Only the goggle tooltip carries the wand lines");
        assertTrue(gui.items.isEmpty(), "The wand overlay steps aside");
        GogglesItem.WEARING.clear();
    }

    @Test
    void guideLineIsGreenToAFreeHostAndRedToAnOccupiedOne() {
        holdWandLinkedTo(WISP);
        // The dust colour is the guide line's: (0.65, 1.0, 0.75) toward a free pedestal, and (1.0,
        // 0.25, 0.25) once the pedestal holds a charm.
        assertEquals(new Vector3f(0.65f, 1.0f, 0.75f), dustAfterTickLookingAt(PEDESTAL));
        ((WispPedestalBlockEntity) level.getBlockEntity(PEDESTAL)).setCharm(VMItems.WISP_CHARM.asStack());
        assertEquals(new Vector3f(1.0f, 0.25f, 0.25f), dustAfterTickLookingAt(PEDESTAL));
    }

    private Vector3f dustAfterTickLookingAt(BlockPos pos) {
        mc.hitResult = new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false);
        // Particles are cleared first, so the dust that is found comes from this tick.
        mc.level.particles.clear();
        mc.tick();
        // orElseThrow fails the test when no dust was spawned.
        return mc.level.particles.stream().map(Level.Particle::options).filter(DustParticleOptions.class::isInstance)
                .map(o -> ((DustParticleOptions) o).getColor()).findFirst().orElseThrow();
    }

    @Test
    void renderersDrawWispCharmWheelWiltedFlowerAndLantern() {
        ((WispPedestalBlockEntity) level.getBlockEntity(PEDESTAL)).setCharm(VMItems.WISP_CHARM.asStack());
        ((BloomLanternBlockEntity) level.getBlockEntity(LANTERN)).receiveWisp(WispElement.EMBER);
        // Adds a dandelion that is then wilted with a timer of 1200, and a second wisp that is
        // offered Tidal.
        BlockPos flower = new BlockPos(8, 64, 0), cross = new BlockPos(10, 64, 0);
        level.setBlock(flower, Blocks.DANDELION.defaultBlockState(), 3);
        Wilting.wilt(level, flower, 1200);
        level.setBlock(cross, VMBlocks.WISP.getDefaultState(), 3);
        ((WispBlockEntity) level.getBlockEntity(cross)).offer(WispElement.TIDAL);
        frameLookingAt(WISP);
        List<String> drawn = buffers.draws.stream().map(d -> d.model() + " " + Integer.toHexString(d.color())).toList();
        // The draws in the order expected; all of them are white ffffffff except the dandelion
        // tinted ff9e8c60 and the plain wisp model tinted ffff8080.
        assertEquals(List.of("createvismachina:block/wisp/wisp_verdant ffffffff", "minecraft:dandelion ffffffff",
                "minecraft:dandelion ffffffff", "createvismachina:wisp_charm ffffffff", "create:block/shaft_half ffffffff",
                "createvismachina:block/wisp_wheel/cog ffffffff", "createvismachina:block/wisp/wisp_gale ffffffff",
                "createvismachina:block/wisp/wisp_ember ffffffff", "minecraft:dandelion ff9e8c60",
                "createvismachina:block/wisp/wisp ffff8080"), drawn);
    }

    @Test
    void showcaseIsNotBuiltWithoutItsProperty() {
        // The spot where the showcase would stand stays air when the property is not set.
        assertTrue(mc.level.getBlockState(new BlockPos(22, 65, 5)).isAir());
    }

    @Test
    void jadeShowsTheSameLinesForTheFourBlocks() {
        // Jade lines with nothing in hand: the wheel adds a count of Gale flowers nearby and its
        // grazing state, and the empty lantern names the wisp it needs.
        assertEquals(List.of("Verdant Wisp"), frameLookingAt(WISP));
        assertEquals(List.of("No wisp"), frameLookingAt(PEDESTAL));
        assertEquals(List.of("Gale Wisp", "Gale flowers nearby: 0 fresh, 0 wilted", "Nothing to graze"), frameLookingAt(WHEEL));
        assertEquals(List.of("No wisp", "Needs a Verdant Wisp"), frameLookingAt(LANTERN));
    }
}
