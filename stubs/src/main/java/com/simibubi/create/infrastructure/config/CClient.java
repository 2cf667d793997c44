// Stand-in for the host (Create 6): the client config values the goggle-style overlay reads, at their defaults.
package com.simibubi.create.infrastructure.config;

import java.util.function.Supplier;

public class CClient {
    /** Offset of the overlay from the screen centre, in pixels. */
    public final Supplier<Integer> overlayOffsetX = () -> 20;
    public final Supplier<Integer> overlayOffsetY = () -> 0;
    /** When true the three colours below replace the vanilla tooltip colours. */
    public final Supplier<Boolean> overlayCustomColor = () -> false;
    public final Supplier<Integer> overlayBackgroundColor = () -> 0xF0100010;
    public final Supplier<Integer> overlayBorderColorTop = () -> 0x505000FF;
    public final Supplier<Integer> overlayBorderColorBot = () -> 0x5028007F;
}
