// Stand-in for the host (Minecraft 1.21.1): the vanilla items the mod names, with an item for each vanilla block that has one.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item STICK = register("stick", new Item(new Item.Properties()));
    public static final Item BONE_MEAL = register("bone_meal", new BoneMealItem(new Item.Properties()));
    public static final Item POPPY;

    static {
        // Each block item takes its block's id, so the cocoa block's item is not named cocoa_beans
        // as in the host.
        for (Block block : new Block[] {Blocks.STONE, Blocks.GRASS_BLOCK, Blocks.FARMLAND, Blocks.GLASS, Blocks.IRON_BARS,
                Blocks.DANDELION, Blocks.POPPY, Blocks.BLUE_ORCHID, Blocks.ALLIUM, Blocks.AZURE_BLUET, Blocks.RED_TULIP,
                Blocks.ORANGE_TULIP, Blocks.WHITE_TULIP, Blocks.PINK_TULIP, Blocks.OXEYE_DAISY, Blocks.CORNFLOWER,
                Blocks.WITHER_ROSE, Blocks.LILY_OF_THE_VALLEY, Blocks.TORCHFLOWER, Blocks.COCOA})
            BuiltInRegistries.ITEM.register(BuiltInRegistries.BLOCK.getKey(block), new BlockItem(block, new Item.Properties()));
        POPPY = Blocks.POPPY.asItem();
    }

    private static Item register(String name, Item item) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), item);
    }
}
