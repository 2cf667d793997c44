// Stand-in for the host (Registrate): writes data/<namespace>/loot_table/blocks/<path>.json for the block loot the callbacks give.
package com.tterrag.registrate.providers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.simibubi.create.foundation.data.CreateRegistrate;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class RegistrateLootTableProvider extends RegistrateProvider {
    public RegistrateLootTableProvider(CreateRegistrate registrate, PackOutput output) {
        super(registrate, output);
    }

    @Override
    protected ProviderType<?> type() {
        return ProviderType.LOOT;
    }

    /** One pool of one roll: the block's own item, when the block survives the explosion that broke it. */
    public void dropSelf(Block block) {
        // Unlike tables from the game's block loot generator, which set random_sequence to the
        // block's loot table id, this table has no random_sequence field.
        JsonObject item = new JsonObject();
        item.addProperty("type", "minecraft:item");
        item.addProperty("name", BuiltInRegistries.ITEM.getKey(block.asItem()).toString());
        JsonObject survives = new JsonObject();
        survives.addProperty("condition", "minecraft:survives_explosion");
        JsonObject pool = new JsonObject();
        pool.addProperty("rolls", 1.0);
        pool.add("entries", single(item));
        pool.add("conditions", single(survives));
        JsonObject table = new JsonObject();
        table.addProperty("type", "minecraft:block");
        table.add("pools", single(pool));
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
        files.put("data/" + id.getNamespace() + "/loot_table/blocks/" + id.getPath() + ".json", table);
    }

    private static JsonArray single(JsonObject element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }
}
