// Stand-in for the host (Minecraft 1.21.1): the vanilla blocks the mod names, registered at class load.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.of()));
    public static final Block STONE = register("stone", new Block(BlockBehaviour.Properties.of()));
    /**
     * Plain Block here, so grass takes no bone meal, unlike Minecraft.
     */
    public static final Block GRASS_BLOCK = register("grass_block", new Block(BlockBehaviour.Properties.of()));
    public static final Block FARMLAND = register("farmland", new FarmBlock(BlockBehaviour.Properties.of()));
    public static final Block GLASS = register("glass", new Block(BlockBehaviour.Properties.of()));
    public static final Block IRON_BARS = register("iron_bars", new Block(BlockBehaviour.Properties.of()));
    public static final Block DANDELION = flower("dandelion");
    public static final Block POPPY = flower("poppy");
    public static final Block BLUE_ORCHID = flower("blue_orchid");
    public static final Block ALLIUM = flower("allium");
    public static final Block AZURE_BLUET = flower("azure_bluet");
    public static final Block RED_TULIP = flower("red_tulip");
    public static final Block ORANGE_TULIP = flower("orange_tulip");
    public static final Block WHITE_TULIP = flower("white_tulip");
    public static final Block PINK_TULIP = flower("pink_tulip");
    public static final Block OXEYE_DAISY = flower("oxeye_daisy");
    public static final Block CORNFLOWER = flower("cornflower");
    public static final Block WITHER_ROSE = flower("wither_rose");
    public static final Block LILY_OF_THE_VALLEY = flower("lily_of_the_valley");
    public static final Block TORCHFLOWER = flower("torchflower");
    public static final Block WHEAT = register("wheat", new CropBlock(BlockBehaviour.Properties.of()));
    /**
     * Berry bush, cocoa, stems and cave vines are plain Blocks here, with no age and no bone meal,
     * unlike Minecraft.
     */
    public static final Block SWEET_BERRY_BUSH = register("sweet_berry_bush", new Block(BlockBehaviour.Properties.of()));
    public static final Block COCOA = register("cocoa", new Block(BlockBehaviour.Properties.of()));
    public static final Block MELON_STEM = register("melon_stem", new Block(BlockBehaviour.Properties.of()));
    public static final Block PUMPKIN_STEM = register("pumpkin_stem", new Block(BlockBehaviour.Properties.of()));
    public static final Block CAVE_VINES = register("cave_vines", new Block(BlockBehaviour.Properties.of()));
    public static final Block CAVE_VINES_PLANT = register("cave_vines_plant", new Block(BlockBehaviour.Properties.of()));

    /**
     * Flowers are plain Blocks here, not Minecraft's flower class.
     */
    private static Block flower(String name) {
        return register(name, new Block(BlockBehaviour.Properties.of().noOcclusion().offsetType(BlockBehaviour.OffsetType.XZ)));
    }

    private static Block register(String name, Block block) {
        return BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(name), block);
    }
}
