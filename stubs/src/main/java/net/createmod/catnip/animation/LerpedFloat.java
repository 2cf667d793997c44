// Stand-in for the host (Catnip): a value that keeps its previous tick's value for smooth drawing and can chase a target.
package net.createmod.catnip.animation;

public class LerpedFloat {
    private float previousValue;
    private float value;
    private float chaseTarget;
    private double chaseSpeed;
    private Chaser chaser;

    /** Angles are kept in degrees as they are given, without wrapping. */
    public static LerpedFloat angular() {
        return new LerpedFloat();
    }

    /** Sets the value, the previous value and the chase target alike. */
    public LerpedFloat startWithValue(double value) {
        this.previousValue = (float) value;
        this.value = (float) value;
        this.chaseTarget = (float) value;
        return this;
    }

    public float getValue() {
        return value;
    }

    /** Between the previous value (at 0) and the current one (at 1). */
    public float getValue(float partialTicks) {
        return previousValue + partialTicks * (value - previousValue);
    }

    /** The current value becomes the previous one. */
    public void setValue(double value) {
        this.previousValue = this.value;
        this.value = (float) value;
    }

    public void updateChaseTarget(float target) {
        this.chaseTarget = target;
    }

    public LerpedFloat chase(double target, double speed, Chaser chaser) {
        this.chaseTarget = (float) target;
        this.chaseSpeed = speed;
        this.chaser = chaser;
        return this;
    }

    /** Moves one tick toward the chase target; without a chaser the value stays. */
    public void tickChaser() {
        previousValue = value;
        if (chaser != null)
            value = chaser.chase(value, chaseSpeed, chaseTarget);
    }

    @FunctionalInterface
    public interface Chaser {

        /** The value after one tick of moving from current toward target. */
        float chase(double current, double speed, double target);

        /** Moves the fraction speed of the remaining way each tick, at most maxEffectiveSpeed. */
        static Chaser exp(double maxEffectiveSpeed) {
            return (current, speed, target) -> {
                double step = (target - current) * speed;
                step = Math.max(-maxEffectiveSpeed, Math.min(maxEffectiveSpeed, step));
                return (float) (current + step);
            };
        }
    }
}
