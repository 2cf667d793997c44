package co.fennerel.vismachina.showcase;

import co.fennerel.vismachina.content.wheel.WispWheelBlock;
import co.fennerel.vismachina.registry.VMBlocks;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** With the showcase property the plates stand built beside the spawn of the world the client joins. */
class ShowcaseRunnerTest {

    @Test
    void platesAreBuiltWhenTheWorldLoads() {
        System.setProperty(ShowcaseRunner.PROPERTY, "true");
        Minecraft mc = Minecraft.getInstance();
        mc.startWorld(ModLoader.load(Dist.CLIENT));
        // The wheel plate is the third: 2 from the spawn, then plates 5 and 7 wide with 2 between.
        BlockPos wheel = new BlockPos(2 + 7 + 9 + 4, 65, 2 + 3);
        BlockState state = mc.level.getBlockState(wheel);
        assertTrue(state.is(VMBlocks.WISP_WHEEL.get()));
        assertEquals(Direction.UP, state.getValue(WispWheelBlock.FACING));
        mc.tick();
        MultiBufferSource.Recording buffers = new MultiBufferSource.Recording();
        mc.frame(new GuiGraphics(854, 480), buffers);
        assertTrue(buffers.draws.stream().anyMatch(d -> d.model().getPath().equals("block/wisp_wheel/cog")));
    }
}
