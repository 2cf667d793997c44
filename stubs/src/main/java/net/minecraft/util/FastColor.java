// Stand-in for the host (Minecraft 1.21.1): packed colour helpers.
package net.minecraft.util;

public class FastColor {
    public static class ARGB32 {
        public static int lerp(float delta, int from, int to) {
            int result = 0;
            for (int shift = 0; shift < 32; shift += 8) {
                int a = from >> shift & 255, b = to >> shift & 255;
                result |= ((int) Mth.lerp(delta, a, b) & 255) << shift;
            }
            return result;
        }
    }
}
