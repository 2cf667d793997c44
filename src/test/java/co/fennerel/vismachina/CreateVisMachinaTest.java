/*
 * Checks one client-side load of the mod from start to end. Before loading, the deferred holders
 * are not bound and throw; the load must print the mod's greeting to standard error, and
 * afterwards each holder gives the same object the built-in registry holds under the mod's id. It
 * then checks the Wisp Wheel's stress values, that five block entity types each build their own
 * class, and that the client parts are in place: the wand GUI layer, the Ponder plugin and the
 * cancel payload.
 */
package co.fennerel.vismachina;

import co.fennerel.vismachina.compat.ponder.VMPonderPlugin;
import co.fennerel.vismachina.content.lantern.BloomLanternBlockEntity;
import co.fennerel.vismachina.content.pedestal.WispPedestalBlockEntity;
import co.fennerel.vismachina.content.wand.CancelWandLinkPayload;
import co.fennerel.vismachina.content.wheel.WispWheelBlockEntity;
import co.fennerel.vismachina.content.wilt.WiltedFlowerBlockEntity;
import co.fennerel.vismachina.content.wisp.WispBlockEntity;
import co.fennerel.vismachina.registry.VMBlockEntityTypes;
import co.fennerel.vismachina.registry.VMBlocks;
import co.fennerel.vismachina.registry.VMCreativeTabs;
import co.fennerel.vismachina.registry.VMDataComponents;
import co.fennerel.vismachina.registry.VMItems;

import com.simibubi.create.api.stress.BlockStressValues;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The loader constructs the mod and fills its registries at the registration event. */
class CreateVisMachinaTest {

    @Test
    void loadRegistersEveryEntryAndTheClientParts() {
        // These throw before ModLoader.load, which shows that the registration checked below comes
        // from the load itself.
        assertThrows(NullPointerException.class, VMBlocks.WISP::get);
        assertThrows(NullPointerException.class, VMDataComponents.WAND_LINK::get);

        // System.err is swapped for a buffer only around the load and put back in finally, so a
        // failing load still leaves the stream as it was.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        ModLoader.LoadedMod mod;
        try {
            mod = ModLoader.load(Dist.CLIENT);
        } finally {
            System.setErr(err);
        }
        // The captured log is the failure message, so a missing greeting shows what was printed
        // instead.
        assertTrue(log.toString().contains("Create: Vis Machina loaded"), log.toString());
        assertEquals(CreateVisMachina.MOD_ID, mod.container().getModId());

        // assertSame rather than assertEquals: the holder and the registry must give back the very
        // same instance under the mod's namespace.
        assertSame(VMBlocks.WISP.get(), BuiltInRegistries.BLOCK.get(CreateVisMachina.asResource("wisp")));
        assertSame(VMItems.HAZEL_WAND.get(), BuiltInRegistries.ITEM.get(CreateVisMachina.asResource("hazel_wand")));
        assertSame(VMDataComponents.WAND_LINK.get(), BuiltInRegistries.DATA_COMPONENT_TYPE.get(CreateVisMachina.asResource("wand_link")));
        assertSame(VMCreativeTabs.BASE.get(), BuiltInRegistries.CREATIVE_MODE_TAB.get(CreateVisMachina.asResource("base")));

        // The wheel must be registered with a capacity of 512 and a generator speed of 16; the
        // capacity is held as a supplier, hence getAsDouble.
        assertEquals(512.0, BlockStressValues.CAPACITIES.get(VMBlocks.WISP_WHEEL.get()).getAsDouble());
        assertEquals(16, BlockStressValues.GENERATOR_SPEEDS.get(VMBlocks.WISP_WHEEL.get()));

        BlockPos pos = BlockPos.ZERO;
        // Each type is built at the origin with its own block's default state, so a type wired to
        // the wrong factory fails its instance check.
        assertInstanceOf(WispPedestalBlockEntity.class, VMBlockEntityTypes.WISP_PEDESTAL.get().create(pos, VMBlocks.WISP_PEDESTAL.getDefaultState()));
        assertInstanceOf(WispBlockEntity.class, VMBlockEntityTypes.WISP.get().create(pos, VMBlocks.WISP.getDefaultState()));
        assertInstanceOf(WispWheelBlockEntity.class, VMBlockEntityTypes.WISP_WHEEL.get().create(pos, VMBlocks.WISP_WHEEL.getDefaultState()));
        assertInstanceOf(WiltedFlowerBlockEntity.class, VMBlockEntityTypes.WILTED_FLOWER.get().create(pos, VMBlocks.WILTED_FLOWER.getDefaultState()));
        assertInstanceOf(BloomLanternBlockEntity.class, VMBlockEntityTypes.BLOOM_LANTERN.get().create(pos, VMBlocks.BLOOM_LANTERN.getDefaultState()));

        // wand_info must be in the GUI layer order, and the mod's plugin must be the first one
        // Ponder holds.
        assertTrue(mod.guiLayers().order.contains(CreateVisMachina.asResource("wand_info")));
        assertInstanceOf(VMPonderPlugin.class, PonderIndex.getPlugins().get(0));
        // The cancel payload must be registered for the client-to-server direction.
        assertTrue(PayloadRegistrar.TO_SERVER.containsKey(CancelWandLinkPayload.TYPE));
    }
}
