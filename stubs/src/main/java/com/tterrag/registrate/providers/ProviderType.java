// Stand-in for the host (Registrate): a kind of generated data, with the provider that writes it.
package com.tterrag.registrate.providers;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Unlike Registrate's, these types cannot create their provider; they only act as keys.
 */
public final class ProviderType<T> {
    public static final ProviderType<RegistrateBlockstateProvider> BLOCKSTATE = new ProviderType<>();
    public static final ProviderType<RegistrateItemModelProvider> ITEM_MODEL = new ProviderType<>();
    public static final ProviderType<RegistrateTagsProvider<Block>> BLOCK_TAGS = new ProviderType<>();
    public static final ProviderType<RegistrateTagsProvider<Item>> ITEM_TAGS = new ProviderType<>();
    public static final ProviderType<RegistrateRecipeProvider> RECIPE = new ProviderType<>();
    public static final ProviderType<RegistrateLangProvider> LANG = new ProviderType<>();
    public static final ProviderType<RegistrateLootTableProvider> LOOT = new ProviderType<>();

    private ProviderType() {
    }
}
