// Stand-in for the host (Ponder): describes a tag; register() finishes it.
package net.createmod.ponder.api.registration;

import net.minecraft.world.level.ItemLike;

public interface TagBuilder {

    /** Lists the tag on the index screen. */
    TagBuilder addToIndex();

    TagBuilder item(ItemLike item, boolean useAsIcon, boolean useAsMainItem);

    TagBuilder title(String title);

    TagBuilder description(String description);

    void register();
}
