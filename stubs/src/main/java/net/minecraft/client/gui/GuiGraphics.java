// Stand-in for the host (Minecraft 1.21.1): draws on the screen; here it records the text and items drawn.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix4f;

public class GuiGraphics {
    private final int width;
    private final int height;
    private final PoseStack pose = new PoseStack();
    /** Text drawn, in order. */
    public final List<Text> texts = new ArrayList<>();
    /** Items drawn, in order. */
    public final List<DrawnItem> items = new ArrayList<>();

    public GuiGraphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A line of text as drawn: its string, position, colour, and the pose matrix it was drawn under. */
    public record Text(String text, int x, int y, int color, Matrix4f pose) {
    }

    /** An item as drawn: the stack, its position, and the pose matrix it was drawn under. */
    public record DrawnItem(ItemStack stack, float x, float y, float z, Matrix4f pose) {
    }

    public int guiWidth() {
        return width;
    }

    public int guiHeight() {
        return height;
    }

    public PoseStack pose() {
        return pose;
    }

    /** Returns the x just past the end of the text. */
    public int drawString(Font font, Component text, int x, int y, int color) {
        texts.add(new Text(text.getString(), x, y, color, new Matrix4f(pose.last())));
        return x + font.width(text);
    }
}
