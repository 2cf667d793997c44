// Stand-in for the host (Create 6): Create's shaft and cogwheel, registered at class load with their block entity type.
package com.simibubi.create;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.content.kinetics.simpleRelays.CogWheelBlock;
import com.simibubi.create.content.kinetics.simpleRelays.ShaftBlock;
import com.tterrag.registrate.util.entry.BlockEntry;

import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class AllBlocks {
    public static final BlockEntry<ShaftBlock> SHAFT = register("shaft", new ShaftBlock(BlockBehaviour.Properties.of()));
    public static final BlockEntry<CogWheelBlock> COGWHEEL = register("cogwheel", new CogWheelBlock(BlockBehaviour.Properties.of()));
    public static final BlockEntityType<KineticBlockEntity> KINETIC = BuiltInRegistries.BLOCK_ENTITY_TYPE.register(
            ResourceLocation.fromNamespaceAndPath("create", "simple_kinetic"),
            new BlockEntityType<>(KineticBlockEntity::new, Set.of(SHAFT.get(), COGWHEEL.get())));

    /**
     * Registers straight into the built-in registries when the class loads, unlike Create, which
     * registers through Registrate during mod loading.
     */
    private static <T extends Block> BlockEntry<T> register(String name, T block) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("create", name);
        BuiltInRegistries.BLOCK.register(id, block);
        BuiltInRegistries.ITEM.register(id, new BlockItem(block, new Item.Properties()));
        return new BlockEntry<>(ResourceKey.create(Registries.BLOCK, id));
    }
}
