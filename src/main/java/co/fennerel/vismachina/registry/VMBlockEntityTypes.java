/*
 * Registers five block entity types through the shared Registrate instance, each tied to the block
 * from VMBlocks that may hold it and to a client renderer. The entries are built while the class
 * is initialized, so these static field initializers do all the work. Each chain pairs a block
 * entity constructor, its one valid block and a renderer factory before register() creates the
 * entry.
 */
package co.fennerel.vismachina.registry;

import co.fennerel.vismachina.CreateVisMachina;
import co.fennerel.vismachina.content.lantern.BloomLanternBlockEntity;
import co.fennerel.vismachina.content.lantern.BloomLanternRenderer;
import co.fennerel.vismachina.content.pedestal.WispPedestalBlockEntity;
import co.fennerel.vismachina.content.pedestal.WispPedestalRenderer;
import co.fennerel.vismachina.content.wheel.WispWheelBlockEntity;
import co.fennerel.vismachina.content.wheel.WispWheelRenderer;
import co.fennerel.vismachina.content.wilt.WiltedFlowerBlockEntity;
import co.fennerel.vismachina.content.wilt.WiltedFlowerRenderer;
import co.fennerel.vismachina.content.wisp.WispBlockEntity;
import co.fennerel.vismachina.content.wisp.WispRenderer;

import com.tterrag.registrate.util.entry.BlockEntityEntry;

public class VMBlockEntityTypes {
    /**
     * The renderer is passed as a supplier that returns a constructor reference, so the renderer
     * class is only resolved when Registrate asks for it on the client, not when this field is
     * initialized.
     */
    public static final BlockEntityEntry<WispPedestalBlockEntity> WISP_PEDESTAL = CreateVisMachina.REGISTRATE
            .blockEntity("wisp_pedestal", WispPedestalBlockEntity::new)
            .validBlocks(VMBlocks.WISP_PEDESTAL)
            .renderer(() -> WispPedestalRenderer::new)
            .register();

    public static final BlockEntityEntry<WispBlockEntity> WISP = CreateVisMachina.REGISTRATE
            .blockEntity("wisp", WispBlockEntity::new)
            .validBlocks(VMBlocks.WISP)
            .renderer(() -> WispRenderer::new)
            .register();

    public static final BlockEntityEntry<WispWheelBlockEntity> WISP_WHEEL = CreateVisMachina.REGISTRATE
            .blockEntity("wisp_wheel", WispWheelBlockEntity::new)
            .validBlocks(VMBlocks.WISP_WHEEL)
            .renderer(() -> WispWheelRenderer::new)
            .register();

    public static final BlockEntityEntry<WiltedFlowerBlockEntity> WILTED_FLOWER = CreateVisMachina.REGISTRATE
            .blockEntity("wilted_flower", WiltedFlowerBlockEntity::new)
            .validBlocks(VMBlocks.WILTED_FLOWER)
            .renderer(() -> WiltedFlowerRenderer::new)
            .register();

    public static final BlockEntityEntry<BloomLanternBlockEntity> BLOOM_LANTERN = CreateVisMachina.REGISTRATE
            .blockEntity("bloom_lantern", BloomLanternBlockEntity::new)
            .validBlocks(VMBlocks.BLOOM_LANTERN)
            .renderer(() -> BloomLanternRenderer::new)
            .register();

    /**
     * The body is empty: calling it only makes the JVM initialize this class, which runs the
     * static initializers above and creates every entry.
     */
    public static void register() {

    }

}
