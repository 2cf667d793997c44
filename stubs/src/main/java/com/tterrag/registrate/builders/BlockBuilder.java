// Stand-in for the host (Registrate): builds a block entry: its properties, data callbacks and item.
package com.tterrag.registrate.builders;

import com.simibubi.create.foundation.data.CreateRegistrate;
import com.tterrag.registrate.providers.DataGenContext;
import com.tterrag.registrate.providers.ProviderType;
import com.tterrag.registrate.providers.RegistrateBlockstateProvider;
import com.tterrag.registrate.providers.RegistrateLangProvider;
import com.tterrag.registrate.providers.RegistrateLootTableProvider;
import com.tterrag.registrate.providers.RegistrateRecipeProvider;
import com.tterrag.registrate.providers.RegistrateTagsProvider;
import com.tterrag.registrate.util.entry.BlockEntry;
import com.tterrag.registrate.util.nullness.NonNullBiConsumer;
import com.tterrag.registrate.util.nullness.NonNullConsumer;
import com.tterrag.registrate.util.nullness.NonNullFunction;
import com.tterrag.registrate.util.nullness.NonNullSupplier;
import com.tterrag.registrate.util.nullness.NonNullUnaryOperator;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BlockBuilder<T extends Block, P> {
    private final CreateRegistrate owner;
    private final P parent;
    private final String name;
    private final NonNullFunction<BlockBehaviour.Properties, T> factory;
    private NonNullSupplier<? extends Block> initialProperties;
    private NonNullUnaryOperator<BlockBehaviour.Properties> properties = p -> p;
    private final List<NonNullConsumer<? super T>> onRegister = new ArrayList<>();
    private final BlockEntry<T> entry;
    private final DataGenContext<Block, T> context;

    public BlockBuilder(CreateRegistrate owner, P parent, String name, NonNullFunction<BlockBehaviour.Properties, T> factory) {
        this.owner = owner;
        this.parent = parent;
        this.name = name;
        this.factory = factory;
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(owner.getModid(), name);
        this.entry = new BlockEntry<>(ResourceKey.create(Registries.BLOCK, id));
        this.context = new DataGenContext<>(entry::get, id);
        owner.<RegistrateLangProvider>addDataGenerator(ProviderType.LANG,
                p -> p.add("block." + owner.getModid() + "." + name, RegistrateLangProvider.toEnglishName(name)));
        // Every block drops itself unless its properties call noLootTable().
        owner.<RegistrateLootTableProvider>addDataGenerator(ProviderType.LOOT, p -> {
            if (entry.get().properties().hasLoot)
                p.dropSelf(entry.get());
        });
    }

    public BlockBuilder<T, P> initialProperties(NonNullSupplier<? extends Block> block) {
        initialProperties = block;
        return this;
    }

    public BlockBuilder<T, P> properties(NonNullUnaryOperator<BlockBehaviour.Properties> func) {
        NonNullUnaryOperator<BlockBehaviour.Properties> before = properties;
        properties = p -> func.apply(before.apply(p));
        return this;
    }

    public <R> R transform(NonNullFunction<BlockBuilder<T, P>, R> func) {
        return func.apply(this);
    }

    @SafeVarargs
    public final BlockBuilder<T, P> tag(TagKey<Block>... tags) {
        owner.<RegistrateTagsProvider<Block>>addDataGenerator(ProviderType.BLOCK_TAGS, p -> {
            for (TagKey<Block> tag : tags)
                p.addTag(tag).add(ResourceKey.create(Registries.BLOCK, context.getId()));
        });
        return this;
    }

    /** The render layer is the client's business; the stand-in draws no chunks. */
    public BlockBuilder<T, P> addLayer(Supplier<Supplier<RenderType>> layer) {
        return this;
    }

    /**
     * Each call here adds another callback, and all of them run. Registrate keeps only an entry's
     * last blockstate callback. When this method is never called, this stub writes no blockstate
     * at all, where Registrate writes a simple cube-all one by default.
     */
    public BlockBuilder<T, P> blockstate(NonNullBiConsumer<DataGenContext<Block, T>, RegistrateBlockstateProvider> cons) {
        owner.<RegistrateBlockstateProvider>addDataGenerator(ProviderType.BLOCKSTATE, p -> cons.accept(context, p));
        return this;
    }

    /**
     * Calls add up here, whereas Registrate replaces an entry's earlier recipe callback with the
     * later one.
     */
    public BlockBuilder<T, P> recipe(NonNullBiConsumer<DataGenContext<Block, T>, RegistrateRecipeProvider> cons) {
        owner.<RegistrateRecipeProvider>addDataGenerator(ProviderType.RECIPE, p -> cons.accept(context, p));
        return this;
    }

    public BlockBuilder<T, P> onRegister(NonNullConsumer<? super T> callback) {
        onRegister.add(callback);
        return this;
    }

    public ItemBuilder<BlockItem, BlockBuilder<T, P>> item() {
        return new ItemBuilder<>(owner, this, name, p -> new BlockItem(entry.get(), p));
    }

    public BlockEntry<T> register() {
        owner.enqueue(Registries.BLOCK, name, () -> {
            BlockBehaviour.Properties props = initialProperties == null ? BlockBehaviour.Properties.of()
                    : BlockBehaviour.Properties.ofFullCopy(initialProperties.get());
            return factory.apply(properties.apply(props));
        }, () -> onRegister.forEach(c -> c.accept(entry.get())));
        return entry;
    }

    public P build() {
        register();
        return parent;
    }
}
