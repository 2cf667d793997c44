// Stand-in for the host (Ponder): the colours scene text and outlines can take.
package net.createmod.ponder.api;

public enum PonderPalette {
    WHITE, BLACK, RED, GREEN, BLUE, SLOW, MEDIUM, FAST, INPUT, OUTPUT
}
