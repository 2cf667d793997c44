// Stand-in for the host (Registrate): writes assets/<modid>/blockstates/<block>.json.
package com.tterrag.registrate.providers;

import com.google.gson.JsonObject;
import com.simibubi.create.foundation.data.CreateRegistrate;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.client.model.generators.BlockModelProvider;
import net.neoforged.neoforge.client.model.generators.ModelFile;

public class RegistrateBlockstateProvider extends RegistrateProvider {
    private final BlockModelProvider models = new BlockModelProvider();

    public RegistrateBlockstateProvider(CreateRegistrate registrate, PackOutput output) {
        super(registrate, output);
    }

    @Override
    protected ProviderType<?> type() {
        return ProviderType.BLOCKSTATE;
    }

    public BlockModelProvider models() {
        return models;
    }

    public ResourceLocation modLoc(String path) {
        return ResourceLocation.fromNamespaceAndPath(registrate.getModid(), path);
    }

    /** One model for every state of the block. */
    public void simpleBlock(Block block, ModelFile model) {
        variant(block, "", model, 0, 0);
    }

    /** The model of the states named by "property=value,...", turned by x and y degrees. */
    public void variant(Block block, String state, ModelFile model, int x, int y) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
        JsonObject file = (JsonObject) files.computeIfAbsent("assets/" + id.getNamespace() + "/blockstates/" + id.getPath() + ".json", p -> {
            JsonObject json = new JsonObject();
            json.add("variants", new JsonObject());
            return json;
        });
        JsonObject entry = new JsonObject();
        entry.addProperty("model", model.getLocation().toString());
        if (x != 0) entry.addProperty("x", x);
        if (y != 0) entry.addProperty("y", y);
        file.getAsJsonObject("variants").add(state, entry);
    }
}
