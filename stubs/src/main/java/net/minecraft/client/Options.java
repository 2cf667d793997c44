// Stand-in for the host (Minecraft 1.21.1): the client's options.
package net.minecraft.client;

public class Options {
    /** True while the HUD is hidden (F1). */
    public boolean hideGui;
}
