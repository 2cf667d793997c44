// Stand-in for the host (Catnip): draws an item on the screen; the GuiGraphics records it.
package net.createmod.catnip.gui.element;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix4f;

public class GuiGameElement {

    public static ItemElement of(ItemStack stack) {
        return new ItemElement(stack);
    }

    public static class ItemElement {
        private final ItemStack stack;
        private float x, y, z;

        private ItemElement(ItemStack stack) {
            this.stack = stack;
        }

        public ItemElement at(float x, float y, float z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        public void render(GuiGraphics graphics) {
            graphics.items.add(new GuiGraphics.DrawnItem(stack, x, y, z, new Matrix4f(graphics.pose().last())));
        }
    }
}
