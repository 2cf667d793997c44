// Stand-in for the host (Registrate): writes assets/<modid>/models/item/<item>.json.
package com.tterrag.registrate.providers;

import com.google.gson.JsonObject;
import com.simibubi.create.foundation.data.CreateRegistrate;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.model.generators.BlockModelProvider;
import net.neoforged.neoforge.client.model.generators.ModelFile;

public class RegistrateItemModelProvider extends RegistrateProvider {
    public RegistrateItemModelProvider(CreateRegistrate registrate, PackOutput output) {
        super(registrate, output);
    }

    @Override
    protected ProviderType<?> type() {
        return ProviderType.ITEM_MODEL;
    }

    public ResourceLocation modLoc(String path) {
        return ResourceLocation.fromNamespaceAndPath(registrate.getModid(), path);
    }

    /** An item model that only names its parent. */
    public ModelFile withExistingParent(String name, ResourceLocation parent) {
        new BlockModelProvider().getExistingFile(parent);
        JsonObject json = new JsonObject();
        json.addProperty("parent", parent.toString());
        files.put("assets/" + registrate.getModid() + "/models/item/" + name + ".json", json);
        return new ModelFile(modLoc("item/" + name));
    }

    /** The flat item model with the texture item/<name>. */
    public ModelFile generated(String name) {
        JsonObject json = new JsonObject();
        json.addProperty("parent", "minecraft:item/generated");
        JsonObject textures = new JsonObject();
        textures.addProperty("layer0", modLoc("item/" + name).toString());
        json.add("textures", textures);
        files.put("assets/" + registrate.getModid() + "/models/item/" + name + ".json", json);
        return new ModelFile(modLoc("item/" + name));
    }

    /** A hand-made model, which must exist. */
    public ModelFile getExistingFile(ResourceLocation location) {
        return new BlockModelProvider().getExistingFile(location);
    }
}
