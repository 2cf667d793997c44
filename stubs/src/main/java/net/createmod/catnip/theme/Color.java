// Stand-in for the host (Catnip): an ARGB colour. A colour made immutable gives changed copies instead of changing.
package net.createmod.catnip.theme;

public class Color {
    private int argb;
    private boolean immutable;

    public Color(int argb) {
        this.argb = argb;
    }

    /** Shared colours are made immutable so that no caller changes them for everyone. */
    public Color setImmutable() {
        immutable = true;
        return this;
    }

    /** Multiplies the alpha by factor; returns this, or a changed copy when this colour is immutable. */
    public Color scaleAlpha(float factor) {
        Color target = immutable ? copy() : this;
        int alpha = Math.max(0, Math.min(255, Math.round((argb >>> 24) * factor)));
        target.argb = alpha << 24 | argb & 0xFFFFFF;
        return target;
    }

    public int getRGB() {
        return argb;
    }

    /** A changeable copy. */
    public Color copy() {
        return new Color(argb);
    }
}
