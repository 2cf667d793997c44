// Stand-in for the host (Ponder): the Ponder plugins added, and the scene text they give the language files.
package net.createmod.ponder.foundation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;

import net.createmod.ponder.api.registration.PonderPlugin;

public class PonderIndex {
    private static final List<PonderPlugin> PLUGINS = new ArrayList<>();
    private static final LangAccess LANG_ACCESS = new LangAccess();

    public static void addPlugin(PonderPlugin plugin) {
        PLUGINS.add(plugin);
    }

    /** The plugins in the order added. */
    public static List<PonderPlugin> getPlugins() {
        return Collections.unmodifiableList(PLUGINS);
    }

    public static LangAccess getLangAccess() {
        return LANG_ACCESS;
    }

    public static class LangAccess {
        private LangAccess() {
        }

        /**
         * Hands the consumer each language key and English text of the scenes of the mod's plugins.
         * Scene text is not gathered yet, so nothing is handed over.
         */
        public void provideLang(String modId, BiConsumer<String, String> consumer) {
        }
    }
}
