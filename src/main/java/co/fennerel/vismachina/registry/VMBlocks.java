/*
 * Declares the mod's five blocks through the shared Registrate builder, each chain setting base
 * properties, tool tags, a blockstate model, an optional crafting recipe and an optional block
 * item before register(). Recipes and blockstates are given as lambdas, so they run during data
 * generation rather than when the fields are set. The wisp wheel also reports a stress capacity
 * and a generator speed to Create's stress system. VMBlockEntityTypes uses these entries as valid
 * blocks for its block entity types.
 */
package co.fennerel.vismachina.registry;

import co.fennerel.vismachina.CreateVisMachina;
import co.fennerel.vismachina.content.lantern.BloomLanternBlock;
import co.fennerel.vismachina.content.pedestal.WispPedestalBlock;
import co.fennerel.vismachina.content.wheel.WispWheelBlock;
import co.fennerel.vismachina.content.wheel.WispWheelBlockEntity;
import co.fennerel.vismachina.content.wheel.WispWheelGenerator;
import co.fennerel.vismachina.content.wilt.WiltedFlowerBlock;
import co.fennerel.vismachina.content.wisp.WispBlock;

import com.simibubi.create.AllBlocks;
import com.simibubi.create.AllItems;
import com.simibubi.create.api.stress.BlockStressValues;
import com.simibubi.create.foundation.data.AssetLookup;
import com.simibubi.create.foundation.data.ModelGen;
import com.simibubi.create.foundation.data.SharedProperties;
import com.simibubi.create.foundation.data.TagGen;
import com.tterrag.registrate.providers.RegistrateRecipeProvider;
import com.tterrag.registrate.util.entry.BlockEntry;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public class VMBlocks {
    /**
     * The recipe places four iron bars in the top two rows' outer columns, with andesite alloy in
     * the centre and along the bottom row, so it takes four of each. It is saved under
     * crafting/wisp_pedestal rather than a default name. The item uses a hand-made model found
     * through AssetLookup instead of a generated one.
     */
    public static final BlockEntry<WispPedestalBlock> WISP_PEDESTAL = CreateVisMachina.REGISTRATE
            .block("wisp_pedestal", WispPedestalBlock::new)
            .initialProperties(SharedProperties::softMetal)
            .properties(p -> p.mapColor(MapColor.COLOR_GRAY))
            .transform(TagGen.pickaxeOnly())
            .blockstate((c, p) -> p.simpleBlock(c.getEntry(), AssetLookup.partialBaseModel(c, p)))
            .recipe((c, p) -> ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, c.get())
                    .pattern("I I")
                    .pattern("IAI")
                    .pattern("AAA")
                    .define('I', Blocks.IRON_BARS)
                    .define('A', AllItems.ANDESITE_ALLOY)
                    .unlockedBy("has_andesite_alloy", RegistrateRecipeProvider.has(AllItems.ANDESITE_ALLOY))
                    .save(p, CreateVisMachina.asResource("crafting/wisp_pedestal"))
            )
            .item()
            .model(AssetLookup.customBlockItemModel("wisp_pedestal", "block"))
            .build()
            .register();

    /**
     * This entry has no recipe call, so no crafting recipe is generated for it. The light level
     * lambda ignores the block state, so every state emits light 8. Its item model uses the
     * "block_with_wisp" variant, while the placed block uses the partial base model.
     */
    public static final BlockEntry<WispBlock> WISP = CreateVisMachina.REGISTRATE
            .block("wisp", WispBlock::new)
            .initialProperties(SharedProperties::softMetal)
            .properties(p -> p.mapColor(MapColor.SNOW).lightLevel(s -> 8))
            .transform(TagGen.pickaxeOnly())
            .blockstate((c, p) -> p.simpleBlock(c.getEntry(), AssetLookup.partialBaseModel(c, p)))
            .item()
            .model(AssetLookup.customBlockItemModel("wisp", "block_with_wisp"))
            .build()
            .register();

    /**
     * forceSolidOn makes the block count as solid whatever its shape reports. Each wheel adds a
     * stress capacity of 512.0. The generator speed comes from WispWheelBlockEntity.SPEED, so
     * Create's stress data matches the speed the block entity uses. The recipe surrounds a wisp
     * pedestal with a shaft above, a cogwheel below and andesite alloy on both sides. The item
     * model comes from ModelGen.customItemModel() in place of item().build().
     */
    public static final BlockEntry<WispWheelBlock> WISP_WHEEL = CreateVisMachina.REGISTRATE
            .block("wisp_wheel", WispWheelBlock::new)
            .initialProperties(SharedProperties::stone)
            .properties(p -> p.mapColor(MapColor.COLOR_LIGHT_GRAY)
                    .forceSolidOn())
            .transform(TagGen.pickaxeOnly())
            .blockstate(new WispWheelGenerator()::generate)
            .onRegister(c -> BlockStressValues.CAPACITIES.register(c, () -> 512.0))
            .onRegister(BlockStressValues.setGeneratorSpeed(WispWheelBlockEntity.SPEED))
            .recipe((c, p) -> ShapedRecipeBuilder.shaped(RecipeCategory.MISC, c.get())
                    .pattern(" S ")
                    .pattern("APA")
                    .pattern(" C ")
                    .define('S', AllBlocks.SHAFT)
                    .define('A', AllItems.ANDESITE_ALLOY)
                    .define('P', VMBlocks.WISP_PEDESTAL)
                    .define('C', AllBlocks.COGWHEEL)
                    .unlockedBy("has_wisp_pedestal", RegistrateRecipeProvider.has(VMBlocks.WISP_PEDESTAL))
                    .save(p, CreateVisMachina.asResource("crafting/wisp_wheel")))
            .item()
            .transform(ModelGen.customItemModel())
            .register();

    /**
     * Starts from dandelion properties. With no loot table, breaking it drops nothing. The XZ
     * offset shifts it horizontally by position, as vanilla flowers are shifted. No item() call is
     * made, so it has no block item, and its blockstate points at an existing block/wilted_flower
     * model rather than a generated one.
     */
    public static final BlockEntry<WiltedFlowerBlock> WILTED_FLOWER = CreateVisMachina.REGISTRATE
            .block("wilted_flower", WiltedFlowerBlock::new)
            .initialProperties(() -> Blocks.DANDELION)
            .properties(p -> p.noOcclusion()
                    .noLootTable()
                    .offsetType(BlockBehaviour.OffsetType.XZ))
            .blockstate((c, p) -> p.simpleBlock(c.get(), p.models().getExistingFile(p.modLoc("block/wilted_flower"))))
            .register();

    /**
     * noOcclusion together with the cutout render layer lets transparent pixels in the model show
     * what is behind them. Every state emits light 10. The recipe puts a wisp pedestal in the
     * centre, glass on its left and right, and andesite alloy above and below.
     */
    public static final BlockEntry<BloomLanternBlock> BLOOM_LANTERN = CreateVisMachina.REGISTRATE
            .block("bloom_lantern", BloomLanternBlock::new)
            .initialProperties(SharedProperties::softMetal)
            .properties(p -> p.mapColor(MapColor.COLOR_GREEN)
                    .noOcclusion()
                    .lightLevel(s -> 10))
            .transform(TagGen.pickaxeOnly())
            .addLayer(() -> RenderType::cutout)
            .blockstate((c, p) -> p.simpleBlock(c.getEntry(), AssetLookup.partialBaseModel(c, p)))
            .recipe((c, p) -> ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, c.get())
                    .pattern(" A ")
                    .pattern("GPG")
                    .pattern(" A ")
                    .define('A', AllItems.ANDESITE_ALLOY)
                    .define('G', Blocks.GLASS)
                    .define('P', VMBlocks.WISP_PEDESTAL)
                    .unlockedBy("has_wisp_pedestal", RegistrateRecipeProvider.has(VMBlocks.WISP_PEDESTAL))
                    .save(p, CreateVisMachina.asResource("crafting/bloom_lantern")))
            .item()
            .model(AssetLookup.customBlockItemModel("bloom_lantern", "block"))
            .build()
            .register();

    /**
     * The body is empty: calling it only forces this class to initialize, which registers every
     * block above.
     */
    public static void register() {

    }

}
