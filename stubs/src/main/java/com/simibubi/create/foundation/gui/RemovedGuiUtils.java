// Stand-in for the host (Create 6): draws a tooltip's lines beside a point on the screen.
package com.simibubi.create.foundation.gui;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class RemovedGuiUtils {

    /**
     * The text starts 12 px right of and 12 px above the point. The second line is 12 px below the
     * first and each later one 10 px below the one before. The box and its colours are not drawn,
     * and lines are not wrapped.
     */
    public static void drawHoveringText(GuiGraphics graphics, List<? extends Component> lines, int mouseX, int mouseY,
                                        int screenWidth, int screenHeight, int maxTextWidth, int backgroundColor,
                                        int borderColorStart, int borderColorEnd, Font font) {
        int x = mouseX + 12;
        int y = mouseY - 12;
        for (int i = 0; i < lines.size(); i++) {
            graphics.drawString(font, lines.get(i), x, y, 0xFFFFFFFF);
            y += i == 0 ? 12 : 10;
        }
    }
}
