// Stand-in for the host (Ponder): keeps the plugins, their storyboards and tags, plays a storyboard, and hands scene text to a mod's lang.
package net.createmod.ponder.foundation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

import net.createmod.ponder.api.registration.MultiTagBuilder;
import net.createmod.ponder.api.registration.PonderPlugin;
import net.createmod.ponder.api.registration.PonderTagRegistrationHelper;
import net.createmod.ponder.api.registration.TagBuilder;
import net.createmod.ponder.api.scene.PonderStoryBoard;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public class PonderIndex {
    private static final List<PonderPlugin> PLUGINS = new ArrayList<>();
    private static final LangAccess LANG_ACCESS = new LangAccess();

    /** A storyboard filed for a component, with the structure it starts from. */
    public record StoryBoardEntry(String namespace, String schematic, PonderStoryBoard board, List<ResourceLocation> tags) {
    }

    /** A tag as registered: its index entry, title, description, item and components. */
    public static class Tag implements TagBuilder, MultiTagBuilder.Tag<ResourceLocation> {
        public boolean inIndex;
        public String title;
        public String description;
        public ItemLike item;
        public final Set<ResourceLocation> components = new LinkedHashSet<>();

        public Tag addToIndex() {
            inIndex = true;
            return this;
        }

        public Tag item(ItemLike item, boolean useAsIcon, boolean useAsMainItem) {
            this.item = item;
            return this;
        }

        public Tag title(String title) {
            this.title = title;
            return this;
        }

        public Tag description(String description) {
            this.description = description;
            return this;
        }

        public void register() {
        }

        public Tag add(ResourceLocation component) {
            components.add(component);
            return this;
        }
    }

    /** Adds a plugin; one of a class already added is the same plugin. */
    public static void addPlugin(PonderPlugin plugin) {
        if (PLUGINS.stream().noneMatch(p -> p.getClass() == plugin.getClass()))
            PLUGINS.add(plugin);
    }

    public static List<PonderPlugin> getPlugins() {
        return List.copyOf(PLUGINS);
    }

    /** The storyboards of every plugin of the mod (all plugins for null), by component. */
    public static Map<ResourceLocation, List<StoryBoardEntry>> getStoryBoards(String modId) {
        Map<ResourceLocation, List<StoryBoardEntry>> boards = new LinkedHashMap<>();
        for (PonderPlugin plugin : PLUGINS)
            if (modId == null || plugin.getModId().equals(modId))
                plugin.registerScenes(components -> new net.createmod.ponder.api.registration.MultiSceneBuilder() {
                    public net.createmod.ponder.api.registration.MultiSceneBuilder addStoryBoard(String schematic, PonderStoryBoard board, ResourceLocation... tags) {
                        for (ResourceLocation c : components)
                            boards.computeIfAbsent(c, k -> new ArrayList<>()).add(new StoryBoardEntry(plugin.getModId(), schematic, board, List.of(tags)));
                        return this;
                    }
                });
        return boards;
    }

    /** The tags of every plugin of the mod (all plugins for null), by id. */
    public static Map<ResourceLocation, Tag> getTags(String modId) {
        Map<ResourceLocation, Tag> tags = new LinkedHashMap<>();
        for (PonderPlugin plugin : PLUGINS)
            if (modId == null || plugin.getModId().equals(modId))
                plugin.registerTags(new PonderTagRegistrationHelper<>() {
                    public Tag registerTag(ResourceLocation id) {
                        return tags.computeIfAbsent(id, k -> new Tag());
                    }

                    public Tag addToTag(ResourceLocation id) {
                        return tags.computeIfAbsent(id, k -> new Tag());
                    }
                });
        return tags;
    }

    /** Runs the storyboard to its end on a copy of its structure. */
    public static PonderScene play(StoryBoardEntry entry) {
        PonderScene scene = new PonderScene(entry.namespace(), entry.schematic());
        entry.board().make(scene, scene);
        return scene;
    }

    public static LangAccess getLangAccess() {
        return LANG_ACCESS;
    }

    public static class LangAccess {
        private LangAccess() {
        }

        /** Hands over each scene's title and texts and each tag's title and description, once a key. */
        public void provideLang(String modId, BiConsumer<String, String> consumer) {
            Map<String, String> lang = new LinkedHashMap<>();
            for (List<StoryBoardEntry> entries : getStoryBoards(modId).values())
                for (StoryBoardEntry entry : entries) {
                    PonderScene scene = new PonderScene(modId, null);
                    entry.board().make(scene, scene);
                    String prefix = modId + ".ponder." + scene.id;
                    lang.put(prefix + ".header", scene.title);
                    for (int i = 0; i < scene.texts.size(); i++)
                        lang.put(prefix + ".text_" + (i + 1), scene.texts.get(i).text);
                }
            getTags(modId).forEach((id, tag) -> {
                lang.put(modId + ".ponder.tag." + id.getPath(), tag.title);
                lang.put(modId + ".ponder.tag." + id.getPath() + ".description", tag.description);
            });
            lang.forEach(consumer);
        }
    }
}
