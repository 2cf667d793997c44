/*
 * Defines the wisp elements, each pairing a lowercase name with a text colour and a display
 * flower, with NONE standing for an unattuned wisp. The name drives everything derived from it:
 * the block and item tags flowers/<name> in the mod's namespace, the translation keys, and the
 * serialized form that byName turns back into a constant. Lookups by charm or by name fall back to
 * NONE rather than null.
 */
package co.fennerel.vismachina.content.wisp;

import co.fennerel.vismachina.CreateVisMachina;
import co.fennerel.vismachina.registry.VMItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.jetbrains.annotations.Nullable;

/**
 * The elements a wisp can be attuned to.
 * <p>
 * Each attuned element has a colour, a display flower, and block and item tags for its flowers.
 * {@link #NONE} is the unattuned state and has no flower.
 */
public enum WispElement implements StringRepresentable {
    NONE("unattuned", 0xFFFFFF, null),
    VERDANT("verdant", 0x5FCC5A, Blocks.DANDELION),
    GALE("gale", 0x9EC4D6, Blocks.OXEYE_DAISY),
    EMBER("ember", 0xE8683A, Blocks.POPPY),
    TIDAL("tidal", 0x4FA3E0, Blocks.BLUE_ORCHID),
    LUMEN("lumen", 0xF0D45A, Blocks.PINK_TULIP),
    UMBRAL("umbral", 0x7A62B8, Blocks.WITHER_ROSE),
    ARCANE("arcane", 0xD86BC8, Blocks.ALLIUM);

    /**
     * The name doubles as the serialized value and as the translation key suffix.
     */
    private final String name;
    /**
     * Packed as 0xRRGGBB and passed straight to withColor for both the wisp name and the element
     * name.
     */
    private final int color;
    @Nullable
    private final Block displayFlower;
    @Nullable
    private final TagKey<Block> flowerBlocks;
    @Nullable
    private final TagKey<Item> flowerItems;

    WispElement(String name, int color, @Nullable Block displayFlower) {
        this.name = name;
        this.color = color;
        this.displayFlower = displayFlower;

        // A null display flower marks the unattuned constant, so only NONE gets null tags; TIDAL,
        // for example, gets block and item tags both named flowers/tidal.
        boolean attuned = displayFlower != null;
        this.flowerBlocks = attuned ? TagKey.create(Registries.BLOCK, CreateVisMachina.asResource("flowers/" + name)) : null;
        this.flowerItems = attuned ? TagKey.create(Registries.ITEM, CreateVisMachina.asResource("flowers/" + name)) : null;
    }

    public boolean isAttuned() {
        return this != NONE;
    }

    // ------------------------------------------------------------------ Naming

    public String getDisplayKey() {
        return "createvismachina.wisp." + name;
    }

    public String getEnglishName() {
        // Capitalises the first letter and appends a suffix, so "umbral" yields "Umbral Wisp"; the
        // name must be non-empty for substring to work.
        return name.substring(0, 1).toUpperCase() + name.substring(1) + " Wisp";
    }

    public Component getDisplayName() {
        return Component.translatable(getDisplayKey()).withColor(color);
    }

    public String getElementKey() {
        return "createvismachina.element." + name;
    }

    public Component getElementName() {
        return Component.translatable(getElementKey()).withColor(color);
    }

    public int getColor() {
        return color;
    }

    // ------------------------------------------------------------------ Attunement

    @Nullable
    public Block getDisplayFlower() {
        return displayFlower;
    }

    /** The block tag of this element's flowers, or {@code null} for {@link #NONE}. */
    @Nullable
    public TagKey<Block> getFlowerTag() {
        return flowerBlocks;
    }

    @Nullable
    public TagKey<Item> getFlowerItemTag() {
        return flowerItems;
    }

    // ------------------------------------------------------------------ Charms

    /** The element of a wisp charm, or {@link #NONE} if it is not one. */
    public static WispElement byCharm(ItemStack stack) {
        // NONE is skipped, so CHARMS is queried only for attuned elements, and the first match in
        // declaration order wins.
        for (WispElement element : values()) {
            if (element.isAttuned() && VMItems.CHARMS.get(element).isIn(stack))
                return element;
        }
        return NONE;
    }

    /**
     * This is the inverse of getSerializedName, and any unknown string yields NONE.
     */
    public static WispElement byName(String name) {
        for (WispElement e : values())
            if (e.name.equals(name)) return e;
        return NONE;
    }

    @Override
    public String getSerializedName() {
        return name;
    }
}
