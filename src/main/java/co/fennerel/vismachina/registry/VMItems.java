/*
 * Registers the plain wisp charm, one charm for each attuned WispElement and the hazel wand
 * through Registrate, and checks whether a player holds the wand. Static initializers run in
 * textual order. The loop block therefore fills CHARMS before VERDANT_CHARM and GALE_CHARM read
 * from it. Moving those two fields above the block would leave them null.
 */
package co.fennerel.vismachina.registry;

import co.fennerel.vismachina.CreateVisMachina;
import co.fennerel.vismachina.content.wand.HazelWandItem;
import co.fennerel.vismachina.content.wisp.WispElement;

import com.tterrag.registrate.providers.RegistrateRecipeProvider;
import com.tterrag.registrate.util.entry.ItemEntry;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class VMItems {

    /**
     * Any mix of nine items from the small flowers tag fills the 3x3 grid.
     */
    public static final ItemEntry<Item> WISP_CHARM = CreateVisMachina.REGISTRATE
            .item("wisp_charm", Item::new)
            .recipe((c, p) -> ShapedRecipeBuilder.shaped(RecipeCategory.MISC, c.get())
                    .pattern("FFF")
                    .pattern("FFF")
                    .pattern("FFF")
                    .define('F', ItemTags.SMALL_FLOWERS)
                    .unlockedBy("has_flower", RegistrateRecipeProvider.has(ItemTags.SMALL_FLOWERS))
                    .save(p, CreateVisMachina.asResource("crafting/wisp_charm"))
            )
            .register();

    /**
     * Only attuned elements get a key, so get() returns null for any other element.
     */
    public static final Map<WispElement, ItemEntry<Item>> CHARMS = new EnumMap<>(WispElement.class);

    static {
        for (WispElement element : WispElement.values()) {
            // Elements that are not attuned get no item and no recipe.
            if (!element.isAttuned())
                continue;
            String name = element.getSerializedName();
            // The id and recipe path come from the serialized name: for a name n the item is
            // n_charm and the recipe is crafting/n_charm. The recipe takes four items of that
            // element's flower tag in a 2x2 grid. The lambda captures this iteration's element and
            // name.
            ItemEntry<Item> entry = CreateVisMachina.REGISTRATE
                    .item(name + "_charm", Item::new)
                    .recipe((c, p) -> ShapedRecipeBuilder.shaped(RecipeCategory.MISC, c.get())
                            .pattern("FF")
                            .pattern("FF")
                            .define('F', element.getFlowerItemTag())
                            .unlockedBy("has_" + name + "_flower", RegistrateRecipeProvider.has(element.getFlowerItemTag()))
                            .save(p, CreateVisMachina.asResource("crafting/" + name + "_charm"))
                    )
                    .register();
            CHARMS.put(element, entry);
        }
    }

    /**
     * These are null if VERDANT or GALE is not attuned, because CHARMS holds attuned elements
     * only.
     */
    public static final ItemEntry<Item> VERDANT_CHARM = CHARMS.get(WispElement.VERDANT);
    public static final ItemEntry<Item> GALE_CHARM = CHARMS.get(WispElement.GALE);

    public static final ItemEntry<HazelWandItem> HAZEL_WAND = CreateVisMachina.REGISTRATE
            .item("hazel_wand", HazelWandItem::new)
            .properties(p -> p.stacksTo(1))
            .recipe((c, p) -> ShapedRecipeBuilder.shaped(RecipeCategory.TOOLS, c.get())
                    .pattern("  C")
                    .pattern(" S ")
                    .pattern("S  ")
                    .define('C', WISP_CHARM)
                    .define('S', Items.STICK)
                    .unlockedBy("has_wisp_charm", RegistrateRecipeProvider.has(WISP_CHARM))
                    .save(p, CreateVisMachina.asResource("crafting/hazel_wand"))
            )
            .register();

    /**
     * Returns true when the wand is in either the main hand or the off hand.
     */
    public static boolean isHoldingWand(Player player) {
        return HAZEL_WAND.isIn(player.getMainHandItem()) || HAZEL_WAND.isIn(player.getOffhandItem());
    }

    public static void register() {

    }

}
