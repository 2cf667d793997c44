// Stand-in for the host (Minecraft 1.21.1): the vanilla item tags the mod names.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemTags {
    public static final TagKey<Item> SMALL_FLOWERS = TagKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace("small_flowers"));
}
