/*
 * Runs the data generator's main with a temporary output folder, then parses a sample of what it
 * wrote. The sample covers language strings, a flower block tag, a shaped crafting recipe, a wheel
 * blockstate variant and an item model. It also reads the compressed NBT structure for a Ponder
 * scene and scans it for a wheel facing up at one position. JSON files are read through the json
 * helper; the NBT file is read separately.
 */
package co.fennerel.vismachina.datagen;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.data.Main;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtIo;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The data run writes the lang, tags, recipes, block states, item models and Ponder structures. */
class VMDatagenTest {

    @Test
    void dataRunWritesOneFileOfEachKind(@TempDir Path out) throws IOException {
        // The only argument is the output root; every path below is resolved under
        // assets/createvismachina or data/createvismachina within it.
        Main.main(new String[] {out.toString()});
        Path assets = out.resolve("assets/createvismachina");
        Path data = out.resolve("data/createvismachina");

        JsonObject lang = json(assets.resolve("lang/en_us.json"));
        assertEquals("Verdant Wisp", lang.get("createvismachina.wisp.verdant").getAsString());
        assertEquals("Turning a Wisp Wheel", lang.get("createvismachina.ponder.wisp_wheel.header").getAsString());
        assertEquals("Vis Machina", lang.get("createvismachina.ponder.tag.vis_machina").getAsString());

        // Tag values are compared as serialised JSON, so order counts: oxeye daisy, then white
        // tulip.
        assertEquals("[\"minecraft:oxeye_daisy\",\"minecraft:white_tulip\"]",
                json(data.resolve("tags/block/flowers/gale.json")).get("values").toString());
        JsonObject recipe = json(data.resolve("recipe/crafting/wisp_charm.json"));
        // A 3×3 grid of the same key F, which must stand for the small_flowers tag.
        assertEquals("[\"FFF\",\"FFF\",\"FFF\"]", recipe.get("pattern").toString());
        assertEquals("minecraft:small_flowers", recipe.getAsJsonObject("key").getAsJsonObject("F").get("tag").getAsString());

        JsonObject north = json(assets.resolve("blockstates/wisp_wheel.json")).getAsJsonObject("variants").getAsJsonObject("facing=north");
        assertEquals(270, north.get("x").getAsInt());
        assertEquals(180, north.get("y").getAsInt());
        assertEquals("createvismachina:block/wisp_pedestal/block",
                json(assets.resolve("models/item/wisp_pedestal.json")).get("parent").getAsString());
        // The wheel gets no item model file, unlike the pedestal.
        assertTrue(Files.notExists(assets.resolve("models/item/wisp_wheel.json")));

        CompoundTag plate;
        try (InputStream in = Files.newInputStream(assets.resolve("ponder/wisp_wheel.nbt"))) {
            // NbtIo.readCompressed reads GZip-compressed NBT, the usual format for structure
            // files.
            plate = NbtIo.readCompressed(in);
        }
        // Each blocks entry holds a palette index under "state" and a three-int "pos" list; the
        // palette entry supplies Name and Properties.
        ListTag palette = plate.getList("palette");
        boolean wheelUp = false;
        for (net.minecraft.nbt.Tag t : plate.getList("blocks")) {
            CompoundTag block = (CompoundTag) t;
            CompoundTag state = palette.getCompound(block.getInt("state"));
            ListTag pos = block.getList("pos");
            // The |= keeps wheelUp true once any block matches, so later blocks cannot reset it.
            wheelUp |= pos.getInt(0) == 4 && pos.getInt(1) == 1 && pos.getInt(2) == 3
                    && state.getString("Name").equals("createvismachina:wisp_wheel")
                    && state.getCompound("Properties").getString("facing").equals("up");
        }
        assertTrue(wheelUp, "The wheel should face up at 4, 1, 3");
    }

    /**
     * Reads the whole file and requires a top-level object; Gson's getAsJsonObject throws
     * IllegalStateException otherwise.
     */
    private static JsonObject json(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }
}
