/*
 * Loads the mod on the client, then plays the first storyboard of every block the mod registered.
 * It checks the title and each text against the lang entries under createvismachina.ponder.<scene
 * id>, and that the first text is a key frame and the scene idles. Two scenes are checked further:
 * the wheel's block entity at 4,1,3 ends up with a Gale wisp, and the pedestal scene ends with a
 * wisp block at 2,1,2. It also checks the mod's Ponder tag, and that a board named missing fails
 * to play.
 */
package co.fennerel.vismachina.compat.ponder;

import co.fennerel.vismachina.CreateVisMachina;
import co.fennerel.vismachina.content.wheel.WispWheelBlockEntity;
import co.fennerel.vismachina.content.wisp.WispElement;
import co.fennerel.vismachina.registry.VMBlocks;

import java.util.List;
import java.util.Map;

import net.createmod.ponder.foundation.PonderIndex;
import net.createmod.ponder.foundation.PonderScene;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The four storyboards play to their end on the generated structures, and the tag lists the four blocks. */
class VMPonderPluginTest {

    @Test
    void storyboardsPlayOnTheirStructuresWithTheirLangText() {
        ModLoader.load(Dist.CLIENT);
        Map<ResourceLocation, List<PonderIndex.StoryBoardEntry>> boards = PonderIndex.getStoryBoards(CreateVisMachina.MOD_ID);
        // Exactly one board is registered for the wheel; only the first entry of each block is
        // played in the loop.
        assertEquals(1, boards.get(VMBlocks.WISP_WHEEL.getId()).size());
        for (List<PonderIndex.StoryBoardEntry> entries : boards.values()) {
            PonderScene scene = PonderIndex.play(entries.get(0));
            // The keys are built from the scene id, with text_1 for the first text, so the list
            // index is shifted by one.
            String prefix = CreateVisMachina.MOD_ID + ".ponder." + scene.id;
            assertEquals(Component.translatable(prefix + ".header").getString(), scene.title);
            for (int i = 0; i < scene.texts.size(); i++)
                assertEquals(Component.translatable(prefix + ".text_" + (i + 1)).getString(), scene.texts.get(i).text);
            assertTrue(scene.texts.get(0).keyFrame && scene.idleTicks > 0);
        }
        PonderScene wheel = PonderIndex.play(boards.get(VMBlocks.WISP_WHEEL.getId()).get(0));
        assertEquals("Turning a Wisp Wheel", wheel.title);
        // After playing, the wheel at 4,1,3 in the scene's world holds a Gale wisp.
        assertEquals(WispElement.GALE, ((WispWheelBlockEntity) wheel.world.getBlockEntity(new BlockPos(4, 1, 3))).getWisp());
        // By the end of the pedestal scene, the block at 2,1,2 is a wisp.
        assertTrue(PonderIndex.play(boards.get(VMBlocks.WISP_PEDESTAL.getId()).get(0)).world.getBlockState(new BlockPos(2, 1, 2)).is(VMBlocks.WISP.get()));

        PonderIndex.Tag tag = PonderIndex.getTags(CreateVisMachina.MOD_ID).get(VMPonderTags.VIS_MACHINA);
        // The tag is shown in the index with the pedestal as its icon, and lists pedestal, wisp,
        // wheel and lantern in that order.
        assertTrue(tag.inIndex);
        assertEquals(VMBlocks.WISP_PEDESTAL.get(), tag.item);
        assertEquals(List.of(VMBlocks.WISP_PEDESTAL.getId(), VMBlocks.WISP.getId(), VMBlocks.WISP_WHEEL.getId(),
                VMBlocks.BLOOM_LANTERN.getId()), List.copyOf(tag.components));
        assertEquals("Vis Machina", Component.translatable(CreateVisMachina.MOD_ID + ".ponder.tag.vis_machina").getString());

        // A board whose structure name is missing, with an empty scene body, must throw
        // IllegalStateException when played.
        PonderIndex.StoryBoardEntry missing = new PonderIndex.StoryBoardEntry(CreateVisMachina.MOD_ID, "missing", (s, u) -> {}, List.of());
        assertThrows(IllegalStateException.class, () -> PonderIndex.play(missing));
    }
}
