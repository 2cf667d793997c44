// Stand-in for the host (Ponder): describes an on-screen input hint shown in a scene.
package net.createmod.ponder.api.element;

import net.minecraft.world.item.ItemStack;

public interface InputElementBuilder {

    InputElementBuilder rightClick();

    InputElementBuilder withItem(ItemStack stack);
}
