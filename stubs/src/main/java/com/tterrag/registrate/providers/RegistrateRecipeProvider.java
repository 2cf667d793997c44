// Stand-in for the host (Registrate): writes data/<namespace>/recipe/<path>.json for each recipe saved into it.
package com.tterrag.registrate.providers;

import com.google.gson.JsonObject;
import com.simibubi.create.foundation.data.CreateRegistrate;

import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class RegistrateRecipeProvider extends RegistrateProvider implements RecipeOutput {

    public RegistrateRecipeProvider(CreateRegistrate registrate, PackOutput output) {
        super(registrate, output);
    }

    @Override
    protected ProviderType<?> type() {
        return ProviderType.RECIPE;
    }

    @Override
    public void accept(ResourceLocation id, JsonObject recipe) {
        // This stub keeps only the recipe itself, unlike vanilla recipe generation, which also
        // writes the recipe's unlock advancement beside it whenever the recipe has one.
        String path = "data/" + id.getNamespace() + "/recipe/" + id.getPath() + ".json";
        if (files.put(path, recipe) != null)
            throw new IllegalStateException("Duplicate recipe " + id);
    }

    /** Having the item in the inventory. */
    public static Criterion<?> has(ItemLike item) {
        JsonObject json = new JsonObject();
        json.addProperty("item", BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
        return new Criterion<>(json);
    }

    /** Having an item of the tag in the inventory. */
    public static Criterion<?> has(TagKey<Item> tag) {
        JsonObject json = new JsonObject();
        json.addProperty("tag", tag.location().toString());
        return new Criterion<>(json);
    }
}
