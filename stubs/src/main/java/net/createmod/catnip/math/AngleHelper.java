// Stand-in for the host (Catnip): angle helpers, in degrees unless named otherwise.
package net.createmod.catnip.math;

import net.minecraft.core.Direction;

public class AngleHelper {

    /** South 0, east 90, north 180, west 270: the Y rotation with the X-axis directions turned round; up and down 0. */
    public static float horizontalAngle(Direction direction) {
        if (direction.getAxis() == Direction.Axis.Y)
            return 0;
        float angle = direction.get2DDataValue() * 90f;
        return direction.getAxis() == Direction.Axis.X ? 360 - angle : angle;
    }

    /** Degrees to radians. */
    public static float rad(double degrees) {
        return (float) Math.toRadians(degrees);
    }

    /** Radians to degrees. */
    public static float deg(double radians) {
        return (float) Math.toDegrees(radians);
    }

    /** The turn from current to target the short way round, from -180 to 180. */
    public static float getShortestAngleDiff(double current, double target) {
        return (float) (((target - current) % 360 + 540) % 360 - 180);
    }
}
