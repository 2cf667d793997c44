package co.fennerel.vismachina.compat.ponder;

import co.fennerel.vismachina.content.wheel.WispWheelBlock;
import co.fennerel.vismachina.registry.VMBlocks;

import com.simibubi.create.AllBlocks;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * Ponder showcase structures, keyed by storyboard name.
 */
public class VMPonderStructures {

    // Flower positions (x, z) relative to each scene's central block.
    public static final int[][] ATTUNE_FLOWER_OFFSETS =
        {{2, 0}, {-2, 0}, {0, 2}, {0, -2}, {2, 2}, {-2, -2}, {2, -2}, {-2, 2}};
    /**
     * Offsets are relative to the wheel at (4,3), so {2,-2} lands at (6,1). No offset points west
     * by 3, which keeps the wisp at (1,3) clear.
     */
    public static final int[][] WHEEL_FLOWER_OFFSETS =
        {{0, -2}, {0, 2}, {2, 0}, {2, -2}, {2, 2}, {-2, -2}, {-2, 2}};
    /**
     * No offsets point east, because the wheat row at x=5 fills that side. For example, {0,2}
     * lands at (3,5), just west of the wheat.
     */
    public static final int[][] LANTERN_FLOWER_OFFSETS =
        {{-2, 0}, {-2, -2}, {-2, 2}, {0, -2}, {0, 2}};

    /** All Ponder scene plates by storyboard name. */
    public static Map<String, StructureBuilder> all() {
        // Keeps the insertion order, so the plates come out in the order listed here.
        Map<String, StructureBuilder> map = new LinkedHashMap<>();

        // --- wisp_pedestal: a 5x3x5 plate, the wisp pedestal at (2,1,2), a floor beneath it.
        map.put("wisp_pedestal", plate(5, 3, 5, b -> {
            b.put(2, 1, 2, VMBlocks.WISP_PEDESTAL.getDefaultState().setValue(HorizontalDirectionalBlock.FACING, Direction.SOUTH));
        }));

        // --- wisp_attune: a 7x3x7 plate, wisp at (3,1,3), a ring of dandelions around it.
        map.put("wisp_attune", plate(7, 3, 7, b -> {
            b.put(3, 1, 3, VMBlocks.WISP.getDefaultState().setValue(HorizontalDirectionalBlock.FACING, Direction.SOUTH));
            for (int[] o : ATTUNE_FLOWER_OFFSETS)
                b.put(3 + o[0], 1, 3 + o[1], Blocks.DANDELION.defaultBlockState());
        }));

        // --- wisp_wheel: a 7x4x7 plate, the wheel at (4,1,3) with a shaft above, a wisp to its west,
        //     oxeye daisies around the wheel.
        map.put("wisp_wheel", plate(7, 4, 7, b -> {
            // The wheel faces up so that the Y-axis shaft at (4,2,3) sits on its output side.
            b.put(4, 1, 3, VMBlocks.WISP_WHEEL.getDefaultState().setValue(WispWheelBlock.FACING, Direction.UP));
            b.put(4, 2, 3, AllBlocks.SHAFT.getDefaultState().setValue(BlockStateProperties.AXIS, Direction.Axis.Y));
            b.put(1, 1, 3, VMBlocks.WISP.getDefaultState().setValue(HorizontalDirectionalBlock.FACING, Direction.SOUTH));
            for (int[] o : WHEEL_FLOWER_OFFSETS)
                b.put(4 + o[0], 1, 3 + o[1], Blocks.OXEYE_DAISY.defaultBlockState());
        }));

        // --- bloom_lantern: a 7x4x7 plate, the lantern at (3,1,3) with a row of moist farmland and wheat to its east,
        //     dandelions around it.
        map.put("bloom_lantern", plate(7, 4, 7, b -> {
            b.put(3, 1, 3, VMBlocks.BLOOM_LANTERN.getDefaultState());
            for (int[] o : LANTERN_FLOWER_OFFSETS)
                b.put(3 + o[0], 1, 3 + o[1], Blocks.DANDELION.defaultBlockState());
            // z runs from 1 to 5, staying inside the 7-wide plate and off its edge rows.
            for (int z = 1; z <= 5; z++) {
                // Replaces the grass floor at y=0 with farmland at moisture 7, the highest
                // farmland value, so the wheat stands on watered soil.
                b.put(5, 0, z, Blocks.FARMLAND.defaultBlockState().setValue(FarmBlock.MOISTURE, FarmBlock.MAX_MOISTURE));
                b.put(5, 1, z, Blocks.WHEAT.defaultBlockState());
            }
        }));

        return map;
    }

    /** Build a sx*sy*sz plate: grass floor across the base, plus whatever {@code blocks} places afterward. */
    private static StructureBuilder plate(int sx, int sy, int sz, Consumer<StructureBuilder> blocks) {
        StructureBuilder b = new StructureBuilder(sx, sy, sz);
        // The floor is filled before the callback runs, so blocks placed at y=0 overwrite the
        // grass.
        b.fill(0, 0, 0, sx - 1, 0, sz - 1, Blocks.GRASS_BLOCK.defaultBlockState());
        blocks.accept(b);
        return b;
    }
}
