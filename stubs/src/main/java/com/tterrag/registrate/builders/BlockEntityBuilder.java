// Stand-in for the host (Registrate): builds a block entity type entry, with its blocks and its renderer.
package com.tterrag.registrate.builders;

import com.simibubi.create.foundation.data.CreateRegistrate;
import com.tterrag.registrate.util.entry.BlockEntityEntry;
import com.tterrag.registrate.util.nullness.NonNullFunction;
import com.tterrag.registrate.util.nullness.NonNullSupplier;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityBuilder<T extends BlockEntity, P> {
    /** The renderer of each block entity type, for the client to make. */
    public static final Map<BlockEntityEntry<?>, NonNullSupplier<? extends NonNullFunction<BlockEntityRendererProvider.Context, ? extends BlockEntityRenderer<?>>>> RENDERERS = new LinkedHashMap<>();

    private final CreateRegistrate owner;
    private final String name;
    private final BlockEntityFactory<T> factory;
    private final List<NonNullSupplier<? extends Block>> validBlocks = new ArrayList<>();
    private NonNullSupplier<NonNullFunction<BlockEntityRendererProvider.Context, BlockEntityRenderer<? super T>>> renderer;

    @FunctionalInterface
    public interface BlockEntityFactory<T extends BlockEntity> {
        T create(BlockEntityType<T> type, BlockPos pos, BlockState state);
    }

    /**
     * The parent argument is dropped and there is no build() to return it, unlike Registrate,
     * whose builders keep the parent and give it back from build().
     */
    public BlockEntityBuilder(CreateRegistrate owner, P parent, String name, BlockEntityFactory<T> factory) {
        this.owner = owner;
        this.name = name;
        this.factory = factory;
    }

    @SafeVarargs
    public final BlockEntityBuilder<T, P> validBlocks(NonNullSupplier<? extends Block>... blocks) {
        validBlocks.addAll(List.of(blocks));
        return this;
    }

    public BlockEntityBuilder<T, P> renderer(NonNullSupplier<NonNullFunction<BlockEntityRendererProvider.Context, BlockEntityRenderer<? super T>>> renderer) {
        this.renderer = renderer;
        return this;
    }

    @SuppressWarnings("unchecked")
    public BlockEntityEntry<T> register() {
        BlockEntityEntry<T> entry = new BlockEntityEntry<>(ResourceKey.create(Registries.BLOCK_ENTITY_TYPE,
                ResourceLocation.fromNamespaceAndPath(owner.getModid(), name)));
        owner.enqueue(Registries.BLOCK_ENTITY_TYPE, name, () -> {
            Set<Block> blocks = new HashSet<>();
            validBlocks.forEach(b -> blocks.add(b.get()));
            return new BlockEntityType<T>((type, pos, state) -> factory.create((BlockEntityType<T>) type, pos, state), blocks);
        }, () -> {
        });
        // The renderer is only recorded in RENDERERS here; Registrate itself registers it with the
        // client through the renderer registration event.
        if (renderer != null)
            RENDERERS.put(entry, renderer);
        return entry;
    }
}
