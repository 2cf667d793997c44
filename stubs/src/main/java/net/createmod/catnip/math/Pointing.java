// Stand-in for the host (Catnip): which way an on-screen pointer points.
package net.createmod.catnip.math;

public enum Pointing {
    UP, LEFT, DOWN, RIGHT
}
