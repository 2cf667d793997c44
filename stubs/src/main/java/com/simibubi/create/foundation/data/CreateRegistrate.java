// Stand-in for the host (Create 6 with Registrate): registers a mod's blocks, items and block entity types at their registry events, and feeds its data callbacks to a data run.
package com.simibubi.create.foundation.data;

import com.tterrag.registrate.builders.BlockBuilder;
import com.tterrag.registrate.builders.BlockEntityBuilder;
import com.tterrag.registrate.builders.ItemBuilder;
import com.tterrag.registrate.providers.ProviderType;
import com.tterrag.registrate.providers.RegistrateBlockstateProvider;
import com.tterrag.registrate.providers.RegistrateItemModelProvider;
import com.tterrag.registrate.providers.RegistrateLangProvider;
import com.tterrag.registrate.providers.RegistrateLootTableProvider;
import com.tterrag.registrate.providers.RegistrateRecipeProvider;
import com.tterrag.registrate.providers.RegistrateTagsProvider;
import com.tterrag.registrate.util.nullness.NonNullConsumer;
import com.tterrag.registrate.util.nullness.NonNullFunction;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.RegisterEvent;

public class CreateRegistrate {
    private final String modid;
    /** What to register at each registry's event, in the order the builders were registered. */
    private final Map<ResourceKey<?>, List<Registration<?>>> registrations = new LinkedHashMap<>();
    private final Map<ProviderType<?>, List<NonNullConsumer<?>>> dataGenerators = new LinkedHashMap<>();

    private record Registration<R>(ResourceKey<? extends Registry<R>> registry, ResourceLocation id,
                                   Supplier<? extends R> factory, Runnable onRegister) {
    }

    protected CreateRegistrate(String modid) {
        this.modid = modid;
    }

    public static CreateRegistrate create(String modid) {
        return new CreateRegistrate(modid);
    }

    public String getModid() {
        return modid;
    }

    public void registerEventListeners(IEventBus bus) {
        bus.addListener(RegisterEvent.class, this::onRegister);
        bus.addListener(GatherDataEvent.class, this::onGatherData);
    }

    private void onRegister(RegisterEvent event) {
        for (Registration<?> r : registrations.getOrDefault(event.getRegistryKey(), List.of()))
            register(event, r);
    }

    private <R> void register(RegisterEvent event, Registration<R> r) {
        event.register(r.registry(), r.id(), () -> r.factory().get());
        r.onRegister().run();
    }

    private void onGatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        generator.addProvider(event.includeClient(), new RegistrateBlockstateProvider(this, output));
        generator.addProvider(event.includeClient(), new RegistrateItemModelProvider(this, output));
        generator.addProvider(event.includeServer(), new RegistrateTagsProvider<Block>(this, output, ProviderType.BLOCK_TAGS));
        generator.addProvider(event.includeServer(), new RegistrateTagsProvider<Item>(this, output, ProviderType.ITEM_TAGS));
        generator.addProvider(event.includeServer(), new RegistrateRecipeProvider(this, output));
        generator.addProvider(event.includeServer(), new RegistrateLootTableProvider(this, output));
        generator.addProvider(event.includeClient(), new RegistrateLangProvider(this, output));
    }

    /** Queues an entry to be made and registered at its registry's event; onRegister runs right after. */
    public <R> void enqueue(ResourceKey<? extends Registry<R>> registry, String name, Supplier<? extends R> factory,
                            Runnable onRegister) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(modid, name);
        registrations.computeIfAbsent(registry, k -> new ArrayList<>()).add(new Registration<>(registry, id, factory, onRegister));
    }

    public <T> CreateRegistrate addDataGenerator(ProviderType<? extends T> type, NonNullConsumer<? extends T> generator) {
        dataGenerators.computeIfAbsent(type, k -> new ArrayList<>()).add(generator);
        return this;
    }

    /** Runs the callbacks of one kind on its provider. */
    @SuppressWarnings("unchecked")
    public <T> void genData(ProviderType<? extends T> type, T provider) {
        for (NonNullConsumer<?> generator : List.copyOf(dataGenerators.getOrDefault(type, List.of())))
            ((NonNullConsumer<T>) generator).accept(provider);
    }

    public void addRawLang(String key, String value) {
        this.<RegistrateLangProvider>addDataGenerator(ProviderType.LANG, p -> p.add(key, value));
    }

    /** The stand-in adds no entry to a tab by itself: each tab lists its own items. */
    public CreateRegistrate defaultCreativeTab(ResourceKey<CreativeModeTab> tab) {
        return this;
    }

    /**
     * The tab argument is ignored here, whereas Create's registrate puts the items registered
     * after this call into that tab.
     */
    public CreateRegistrate setCreativeTab(DeferredHolder<CreativeModeTab, CreativeModeTab> tab) {
        return this;
    }

    public <T extends Block> BlockBuilder<T, CreateRegistrate> block(String name, NonNullFunction<BlockBehaviour.Properties, T> factory) {
        return new BlockBuilder<>(this, this, name, factory);
    }

    public <T extends Item> ItemBuilder<T, CreateRegistrate> item(String name, NonNullFunction<Item.Properties, T> factory) {
        return new ItemBuilder<>(this, this, name, factory);
    }

    public <T extends BlockEntity> BlockEntityBuilder<T, CreateRegistrate> blockEntity(String name, BlockEntityBuilder.BlockEntityFactory<T> factory) {
        return new BlockEntityBuilder<>(this, this, name, factory);
    }
}
