// Stand-in for the host (Create 6): finds a block's or item's hand-made models by Create's layout.
package com.simibubi.create.foundation.data;

import com.tterrag.registrate.providers.DataGenContext;
import com.tterrag.registrate.providers.RegistrateBlockstateProvider;
import com.tterrag.registrate.providers.RegistrateItemModelProvider;
import com.tterrag.registrate.util.nullness.NonNullBiConsumer;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.client.model.generators.ModelFile;

public class AssetLookup {

    /** The model block/<name>/block, which must exist. */
    public static ModelFile partialBaseModel(DataGenContext<?, ?> ctx, RegistrateBlockstateProvider prov) {
        return prov.models().getExistingFile(prov.modLoc("block/" + ctx.getName() + "/block"));
    }

    /** An item model whose parent is the block model at block/<path...>. */
    public static <I extends BlockItem> NonNullBiConsumer<DataGenContext<Item, I>, RegistrateItemModelProvider> customBlockItemModel(String... path) {
        return (c, p) -> p.withExistingParent(c.getName(), p.modLoc("block/" + String.join("/", path)));
    }

    /** The hand-made model item/<name>; nothing is written for it. */
    public static <I extends Item> ModelFile customItemModel(DataGenContext<Item, I> ctx, RegistrateItemModelProvider prov) {
        return prov.getExistingFile(prov.modLoc("item/" + ctx.getName()));
    }
}
