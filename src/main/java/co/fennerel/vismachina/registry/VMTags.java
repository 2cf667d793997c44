/*
 * Declares the lantern-growable block tag and a fixed table mapping wisp elements to vanilla
 * flower blocks, then registers Registrate data generators that write both out as tag files. The
 * growth tag pulls in vanilla crops and saplings, the common "c" crop and sapling tags, and six
 * named plant blocks. The same flower table feeds a block-tag provider and an item-tag provider,
 * so each element's flower block tag and item tag list the same flowers.
 */
package co.fennerel.vismachina.registry;

import co.fennerel.vismachina.CreateVisMachina;
import co.fennerel.vismachina.content.wisp.WispElement;

import com.tterrag.registrate.providers.ProviderType;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class VMTags {

    public static final TagKey<Block> LANTERN_GROWABLE = TagKey.create(
        Registries.BLOCK, CreateVisMachina.asResource("lantern_growable")
    );

    /**
     * An EnumMap iterates in enum declaration order, so the flower providers visit elements in
     * that order, and any element without an entry here is skipped by both.
     */
    public static final Map<WispElement, List<Block>> FLOWERS = new EnumMap<>(WispElement.class);

    static {
        FLOWERS.put(WispElement.VERDANT, List.of(Blocks.DANDELION, Blocks.LILY_OF_THE_VALLEY, Blocks.AZURE_BLUET));
        FLOWERS.put(WispElement.GALE, List.of(Blocks.OXEYE_DAISY, Blocks.WHITE_TULIP));
        FLOWERS.put(WispElement.EMBER, List.of(Blocks.POPPY, Blocks.RED_TULIP, Blocks.ORANGE_TULIP, Blocks.TORCHFLOWER));
        FLOWERS.put(WispElement.TIDAL, List.of(Blocks.BLUE_ORCHID, Blocks.CORNFLOWER));
        FLOWERS.put(WispElement.LUMEN, List.of(Blocks.PINK_TULIP));
        FLOWERS.put(WispElement.UMBRAL, List.of(Blocks.WITHER_ROSE));
        FLOWERS.put(WispElement.ARCANE, List.of(Blocks.ALLIUM));
    }

    public static void addDataGenerators() {
        // The "c" tags are added as optional references so the written tag still loads when
        // nothing defines them, whereas the vanilla crops and saplings tags are required.
        CreateVisMachina.REGISTRATE.addDataGenerator(ProviderType.BLOCK_TAGS, prov ->
            prov.addTag(LANTERN_GROWABLE)
                .addTag(BlockTags.CROPS)
                .addTag(BlockTags.SAPLINGS)
                .addOptionalTag(TagKey.create(
                    Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("c", "crops")
                ))
                .addOptionalTag(TagKey.create(
                    Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("c", "saplings")
                ))
                .add(Blocks.SWEET_BERRY_BUSH.builtInRegistryHolder().key())
                .add(Blocks.COCOA.builtInRegistryHolder().key())
                .add(Blocks.MELON_STEM.builtInRegistryHolder().key())
                .add(Blocks.PUMPKIN_STEM.builtInRegistryHolder().key())
                .add(Blocks.CAVE_VINES.builtInRegistryHolder().key())
                .add(Blocks.CAVE_VINES_PLANT.builtInRegistryHolder().key())
        );

        CreateVisMachina.REGISTRATE.addDataGenerator(ProviderType.BLOCK_TAGS, prov -> {
            for (var e : FLOWERS.entrySet()) {
                var appender = prov.addTag(e.getKey().getFlowerTag());
                for (Block b : e.getValue()) appender.add(b.builtInRegistryHolder().key());
            }
        });

        CreateVisMachina.REGISTRATE.addDataGenerator(ProviderType.ITEM_TAGS, prov -> {
            for (var e : FLOWERS.entrySet()) {
                var appender = prov.addTag(e.getKey().getFlowerItemTag());
                // Each flower block is converted to its item, so this item tag mirrors the
                // matching block tag entry for entry.
                for (Block b : e.getValue()) appender.add(b.asItem().builtInRegistryHolder().key());
            }
        });
    }
}
