// Stand-in for the host (Minecraft 1.21.1): the English text of translation keys, from each registered namespace's assets/<namespace>/lang/en_us.json.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Language {
    private static Map<String, String> lines;

    /** The text of the key, or the key itself when no language file has it. */
    public static synchronized String getOrDefault(String key) {
        if (lines == null) {
            lines = new HashMap<>();
            TreeSet<String> namespaces = new TreeSet<>();
            for (ResourceLocation id : BuiltInRegistries.ITEM.keySet())
                namespaces.add(id.getNamespace());
            for (String ns : namespaces) {
                try (InputStream in = Language.class.getClassLoader().getResourceAsStream("assets/" + ns + "/lang/en_us.json")) {
                    if (in != null)
                        JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                                .entrySet().forEach(e -> lines.put(e.getKey(), e.getValue().getAsString()));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return lines.getOrDefault(key, key);
    }
}
