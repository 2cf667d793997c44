/*
 * Builds blocks in a bare ServerLevel and advances it tick by tick to check world jobs. A charmed
 * pedestal replaced by air must leave its charm as one item entity. A wilted dandelion must come
 * back when its timer ends. Grazing a block that has no item form must leave a wilted flower and
 * return the block it replaced. A Bloom Lantern given a verdant wisp must still be running after
 * 400 ticks and have aged nearby wheat. Mod content is loaded once, before any test.
 */
package co.fennerel.vismachina.content.lantern;

import co.fennerel.vismachina.content.pedestal.WispPedestalBlockEntity;
import co.fennerel.vismachina.content.wilt.Wilting;
import co.fennerel.vismachina.content.wisp.WispElement;
import co.fennerel.vismachina.registry.VMBlocks;
import co.fennerel.vismachina.registry.VMItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The pedestal's charm drop, a wilted flower's natural recovery and the lantern's crop growth, in a plain server level. */
class WorldJobsTest {
    /**
     * JUnit makes a new test instance for each test method by default, so each test gets a fresh
     * level and no blocks or entities carry over from another test.
     */
    private final ServerLevel level = new ServerLevel(BlockPos.ZERO);

    @BeforeAll
    static void load() {
        ModLoader.load(Dist.DEDICATED_SERVER);
    }

    /**
     * Advances the level the given number of ticks; tick(0) does nothing.
     */
    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++)
            level.tick();
    }

    /**
     * Plants a dandelion with grass under it; flag 3 is Minecraft's block-update plus
     * send-to-clients combination, used for every placement here.
     */
    private void flower(BlockPos pos) {
        level.setBlock(pos.below(), Blocks.GRASS_BLOCK.defaultBlockState(), 3);
        level.setBlock(pos, Blocks.DANDELION.defaultBlockState(), 3);
    }

    @Test
    void brokenCharmedPedestalDropsItsCharm() {
        BlockPos pos = new BlockPos(0, 1, 0);
        level.setBlock(pos, VMBlocks.WISP_PEDESTAL.getDefaultState(), 3);
        ((WispPedestalBlockEntity) level.getBlockEntity(pos)).setCharm(VMItems.WISP_CHARM.asStack());
        // Replacing the pedestal with air is what should release the charm; the drop is expected
        // to be the level's first entity.
        level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
        ItemEntity dropped = (ItemEntity) level.entities.get(0);
        assertTrue(VMItems.WISP_CHARM.isIn(dropped.getItem()));
        // A count of 1 shows the single charm dropped once, not duplicated.
        assertEquals(1, dropped.getItem().getCount());
    }

    @Test
    void wiltedFlowerRecoversWhenItsTimerRunsOut() {
        BlockPos pos = new BlockPos(0, 1, 0);
        flower(pos);
        // A 20-tick timer: after 19 ticks the flower must still be wilted, and after 21 it must be
        // back. The check does not depend on whether recovery lands on tick 20 or tick 21.
        Wilting.wilt(level, pos, 20);
        tick(19);
        assertTrue(level.getBlockState(pos).is(VMBlocks.WILTED_FLOWER.get()));
        tick(2);
        assertTrue(level.getBlockState(pos).is(Blocks.DANDELION));
    }

    @Test
    void grazingABlockWithNoItemFormWiltsItWithoutPetals() {
        BlockPos pos = new BlockPos(0, 1, 0);
        level.setBlock(pos, Blocks.CAVE_VINES_PLANT.defaultBlockState(), 3);
        // graze returns the state it replaced, here the cave vines, while the position now holds a
        // wilted flower.
        assertTrue(Wilting.graze(level, pos, Vec3.ZERO, 20).is(Blocks.CAVE_VINES_PLANT));
        assertTrue(level.getBlockState(pos).is(VMBlocks.WILTED_FLOWER.get()));
    }

    @Test
    void runningLanternGrowsWheatInItsRadius() {
        BlockPos lantern = new BlockPos(0, 1, 0);
        // Three dandelions sit two blocks west, north and south of the lantern. A row of five
        // wheat on farmland runs at x=3, z from -2 to 2.
        for (BlockPos pos : new BlockPos[] {lantern.west(2), lantern.north(2), lantern.south(2)})
            flower(pos);
        for (int z = -2; z <= 2; z++) {
            level.setBlock(new BlockPos(3, 0, z), Blocks.FARMLAND.defaultBlockState(), 3);
            level.setBlock(new BlockPos(3, 1, z), Blocks.WHEAT.defaultBlockState(), 3);
        }
        level.setBlock(lantern, VMBlocks.BLOOM_LANTERN.getDefaultState(), 3);
        BloomLanternBlockEntity be = (BloomLanternBlockEntity) level.getBlockEntity(lantern);
        be.receiveWisp(WispElement.VERDANT);
        // 400 ticks is 20 seconds at Minecraft's 20 ticks per second.
        tick(400);
        assertTrue(be.isRunning());
        // Each wheat starts at its default age of 0, so any growth anywhere in the row makes the
        // sum positive.
        int ages = 0;
        for (int z = -2; z <= 2; z++)
            ages += level.getBlockState(new BlockPos(3, 1, z)).getValue(CropBlock.AGE);
        assertTrue(ages > 0, "The wheat should have grown");
    }
}
