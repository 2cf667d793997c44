// Stand-in for the host (Minecraft 1.21.1): packed light values.
package net.minecraft.client.renderer;

public class LightTexture {
    /** Block light 15 and sky light 15, packed. */
    public static final int FULL_BRIGHT = 15728880;
}
