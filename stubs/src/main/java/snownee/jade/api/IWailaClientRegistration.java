// Stand-in for the host (Jade): client-side registration of tooltip providers.
package snownee.jade.api;

import net.minecraft.world.level.block.Block;

public interface IWailaClientRegistration {

    /** The provider adds to the tooltip of blocks of the class and its subclasses. */
    void registerBlockComponent(IBlockComponentProvider provider, Class<? extends Block> blockClass);
}
