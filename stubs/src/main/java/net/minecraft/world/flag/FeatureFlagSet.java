// Stand-in for the host (Minecraft 1.21.1): the enabled experimental features (none here).
package net.minecraft.world.flag;

public class FeatureFlagSet {
    public static final FeatureFlagSet VANILLA = new FeatureFlagSet();
}
