// Stand-in for the host (Registrate): builds an item entry: its properties, model and recipe.
package com.tterrag.registrate.builders;

import com.simibubi.create.foundation.data.CreateRegistrate;
import com.tterrag.registrate.providers.DataGenContext;
import com.tterrag.registrate.providers.ProviderType;
import com.tterrag.registrate.providers.RegistrateItemModelProvider;
import com.tterrag.registrate.providers.RegistrateLangProvider;
import com.tterrag.registrate.providers.RegistrateRecipeProvider;
import com.tterrag.registrate.util.entry.ItemEntry;
import com.tterrag.registrate.util.nullness.NonNullBiConsumer;
import com.tterrag.registrate.util.nullness.NonNullFunction;
import com.tterrag.registrate.util.nullness.NonNullUnaryOperator;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemBuilder<T extends Item, P> {
    private final CreateRegistrate owner;
    private final P parent;
    private final String name;
    private final NonNullFunction<Item.Properties, T> factory;
    private NonNullUnaryOperator<Item.Properties> properties = p -> p;
    private NonNullBiConsumer<DataGenContext<Item, T>, RegistrateItemModelProvider> model;
    private final ItemEntry<T> entry;
    private final DataGenContext<Item, T> context;

    public ItemBuilder(CreateRegistrate owner, P parent, String name, NonNullFunction<Item.Properties, T> factory) {
        this.owner = owner;
        this.parent = parent;
        this.name = name;
        this.factory = factory;
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(owner.getModid(), name);
        this.entry = new ItemEntry<>(ResourceKey.create(Registries.ITEM, id));
        this.context = new DataGenContext<>(entry::get, id);
        this.model = (c, p) -> p.generated(c.getName());
    }

    public ItemBuilder<T, P> properties(NonNullUnaryOperator<Item.Properties> func) {
        NonNullUnaryOperator<Item.Properties> before = properties;
        properties = p -> func.apply(before.apply(p));
        return this;
    }

    public <R> R transform(NonNullFunction<ItemBuilder<T, P>, R> func) {
        return func.apply(this);
    }

    public ItemBuilder<T, P> model(NonNullBiConsumer<DataGenContext<Item, T>, RegistrateItemModelProvider> cons) {
        model = cons;
        return this;
    }

    /**
     * Each call here adds one more recipe callback, unlike Registrate, where a later recipe()
     * replaces the earlier one for the same entry.
     */
    public ItemBuilder<T, P> recipe(NonNullBiConsumer<DataGenContext<Item, T>, RegistrateRecipeProvider> cons) {
        owner.<RegistrateRecipeProvider>addDataGenerator(ProviderType.RECIPE, p -> cons.accept(context, p));
        return this;
    }

    public ItemEntry<T> register() {
        owner.enqueue(Registries.ITEM, name, () -> factory.apply(properties.apply(new Item.Properties())), () -> {
        });
        owner.<RegistrateItemModelProvider>addDataGenerator(ProviderType.ITEM_MODEL, p -> model.accept(context, p));
        if (!(parent instanceof BlockBuilder))
            owner.<RegistrateLangProvider>addDataGenerator(ProviderType.LANG,
                    p -> p.add("item." + owner.getModid() + "." + name, RegistrateLangProvider.toEnglishName(name)));
        return entry;
    }

    public P build() {
        register();
        return parent;
    }
}
