// Stand-in for the host (Minecraft 1.21.1): the entries of a tag, as a data run builds them.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class TagsProvider {

    public static class TagAppender<T> {
        /** The tag's "values", in the order added. */
        public final JsonArray values = new JsonArray();

        public TagAppender<T> add(ResourceKey<T> key) {
            values.add(key.location().toString());
            return this;
        }

        public TagAppender<T> addTag(TagKey<T> tag) {
            values.add("#" + tag.location());
            return this;
        }

        public TagAppender<T> addOptionalTag(TagKey<T> tag) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", "#" + tag.location());
            entry.addProperty("required", false);
            values.add(entry);
            return this;
        }
    }
}
