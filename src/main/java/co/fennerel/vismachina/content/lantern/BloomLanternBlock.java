package co.fennerel.vismachina.content.lantern;

import co.fennerel.vismachina.registry.VMBlockEntityTypes;

import com.simibubi.create.foundation.block.IBE;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * The Bloom Lantern block. It has no facing; everything it does is in its block entity.
 */
public class BloomLanternBlock extends Block implements IBE<BloomLanternBlockEntity> {

    public BloomLanternBlock(Properties properties) {
        super(properties);
    }

    @Override
    public Class<BloomLanternBlockEntity> getBlockEntityClass() {
        return BloomLanternBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends BloomLanternBlockEntity> getBlockEntityType() {
        return VMBlockEntityTypes.BLOOM_LANTERN.get();
    }
}
