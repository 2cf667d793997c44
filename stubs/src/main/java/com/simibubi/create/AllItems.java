// Stand-in for the host (Create 6): the Create items the mod names, registered at class load.
package com.simibubi.create;

import com.tterrag.registrate.util.entry.ItemEntry;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class AllItems {
    public static final ItemEntry<Item> ANDESITE_ALLOY = register("andesite_alloy");

    private static ItemEntry<Item> register(String name) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("create", name);
        BuiltInRegistries.ITEM.register(id, new Item(new Item.Properties()));
        return new ItemEntry<>(ResourceKey.create(Registries.ITEM, id));
    }
}
