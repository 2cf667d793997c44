// Stand-in for the host (Registrate): writes data/<namespace>/tags/<registry>/<path>.json for the tags the callbacks fill.
package com.tterrag.registrate.providers;

import com.google.gson.JsonObject;
import com.simibubi.create.foundation.data.CreateRegistrate;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.tags.TagKey;

public class RegistrateTagsProvider<T> extends RegistrateProvider {
    private final ProviderType<?> type;
    private final Map<TagKey<T>, TagsProvider.TagAppender<T>> tags = new LinkedHashMap<>();

    public RegistrateTagsProvider(CreateRegistrate registrate, PackOutput output, ProviderType<?> type) {
        super(registrate, output);
        this.type = type;
    }

    @Override
    protected ProviderType<?> type() {
        return type;
    }

    /** The tag's builder; adding to one tag twice adds to the same builder. */
    public TagsProvider.TagAppender<T> addTag(TagKey<T> tag) {
        return tags.computeIfAbsent(tag, t -> new TagsProvider.TagAppender<>());
    }

    @Override
    protected void finish() {
        tags.forEach((tag, appender) -> {
            JsonObject json = new JsonObject();
            json.add("values", appender.values);
            files.put("data/" + tag.location().getNamespace() + "/tags/" + tag.registry().location().getPath() + "/"
                    + tag.location().getPath() + ".json", json);
        });
    }
}
