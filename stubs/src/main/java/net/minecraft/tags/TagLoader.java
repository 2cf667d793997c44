// Stand-in for the host (Minecraft 1.21.1): reads tags from data/<namespace>/tags/<registry>/<path>.json on the class path.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Unlike the host's loader, tags are read lazily on first use from the class path, and a tag that
 * refers back to itself gets an empty set there instead of a load error.
 */
public class TagLoader {
    private static final Map<TagKey<?>, Set<Object>> TAGS = new HashMap<>();

    /** Whether the value is in the tag; tags are read once, on first use. */
    public static <T> boolean contains(TagKey<T> tag, T value) {
        return resolve(tag).contains(value);
    }

    private static synchronized Set<Object> resolve(TagKey<?> tag) {
        Set<Object> values = TAGS.get(tag);
        if (values != null)
            return values;
        TAGS.put(tag, Collections.emptySet()); // a tag that names itself stops here
        values = new HashSet<>();
        Registry<?> registry = BuiltInRegistries.byKey(tag.registry());
        String file = "data/" + tag.location().getNamespace() + "/tags/" + tag.registry().location().getPath() + "/"
                + tag.location().getPath() + ".json";
        try {
            Enumeration<URL> urls = TagLoader.class.getClassLoader().getResources(file);
            while (urls.hasMoreElements()) {
                try (InputStream in = urls.nextElement().openStream()) {
                    JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    // The replace and required fields are not read: every file at this path is
                    // merged, and unknown ids are skipped, where the host fails the tag.
                    for (JsonElement e : json.getAsJsonArray("values")) {
                        String id = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                        if (id.startsWith("#"))
                            values.addAll(resolve(new TagKey<>(tag.registry(), ResourceLocation.parse(id.substring(1)))));
                        else if (registry.get(ResourceLocation.parse(id)) != null)
                            values.add(registry.get(ResourceLocation.parse(id)));
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Could not read " + file, e);
        }
        TAGS.put(tag, values);
        return values;
    }
}
