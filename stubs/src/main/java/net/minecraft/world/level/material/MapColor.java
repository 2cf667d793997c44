// Stand-in for the host (Minecraft 1.21.1): a block's colour on maps.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor NONE = new MapColor(0);
    public static final MapColor SNOW = new MapColor(0xFFFFFF);
    public static final MapColor COLOR_GRAY = new MapColor(0x4C4C4C);
    public static final MapColor COLOR_LIGHT_GRAY = new MapColor(0x999999);
    public static final MapColor COLOR_GREEN = new MapColor(0x667F33);

    /**
     * Unlike the game's, holds no id, just col.
     */
    public final int col;

    private MapColor(int col) {
        this.col = col;
    }
}
