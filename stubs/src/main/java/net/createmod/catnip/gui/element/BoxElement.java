// Stand-in for the host (Catnip): the colours of a vanilla-style tooltip box.
package net.createmod.catnip.gui.element;

import net.createmod.catnip.data.Couple;
import net.createmod.catnip.theme.Color;

public class BoxElement {
    public static final Color COLOR_VANILLA_BACKGROUND = new Color(0xF0100010).setImmutable();
    /** The border's top and bottom colours. */
    public static final Couple<Color> COLOR_VANILLA_BORDER =
            Couple.create(new Color(0x505000FF).setImmutable(), new Color(0x5028007F).setImmutable());
}
