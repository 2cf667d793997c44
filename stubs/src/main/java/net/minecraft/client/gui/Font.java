// Stand-in for the host (Minecraft 1.21.1): the text font, every character 6 pixels wide.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {

    public int width(Component text) {
        return 6 * text.getString().length();
    }
}
