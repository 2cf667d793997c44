// Stand-in for the host (Minecraft 1.21.1): a way geometry is drawn, known by name.
package net.minecraft.client.renderer;

public class RenderType {
    private static final RenderType SOLID = new RenderType("solid");
    private static final RenderType CUTOUT = new RenderType("cutout");

    private final String name;

    protected RenderType(String name) {
        this.name = name;
    }

    public static RenderType solid() {
        return SOLID;
    }

    public static RenderType cutout() {
        return CUTOUT;
    }

    public String name() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
