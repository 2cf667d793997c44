// Stand-in for the host (Catnip): the time animations are drawn at.
package net.createmod.catnip.animation;

import net.minecraft.world.level.Level;

public class AnimationTickHolder {

    /** The level's game time in ticks; 0 without a level. */
    public static float getRenderTime(Level level) {
        return level == null ? 0 : level.getGameTime();
    }
}
