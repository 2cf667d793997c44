// Stand-in for the host (Registrate): writes assets/<modid>/lang/en_us.json.
package com.tterrag.registrate.providers;

import com.google.gson.JsonObject;
import com.simibubi.create.foundation.data.CreateRegistrate;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.data.PackOutput;

public class RegistrateLangProvider extends RegistrateProvider {
    private final Map<String, String> lines = new TreeMap<>();

    public RegistrateLangProvider(CreateRegistrate registrate, PackOutput output) {
        super(registrate, output);
    }

    @Override
    protected ProviderType<?> type() {
        return ProviderType.LANG;
    }

    public void add(String key, String value) {
        if (lines.put(key, value) != null)
            throw new IllegalStateException("Duplicate translation key " + key);
    }

    @Override
    protected void finish() {
        JsonObject json = new JsonObject();
        lines.forEach(json::addProperty);
        files.put("assets/" + registrate.getModid() + "/lang/en_us.json", json);
    }

    /** "wisp_pedestal" reads "Wisp Pedestal". */
    public static String toEnglishName(String name) {
        // Registrate lowercases the name first, so "WISP" gives "Wisp" there but stays "WISP"
        // here; an empty word, as in "a__b", throws here.
        StringBuilder out = new StringBuilder();
        for (String word : name.split("_"))
            out.append(out.length() == 0 ? "" : " ").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        return out.toString();
    }
}
