// Stand-in for the host (Minecraft 1.21.1): a particle to show, with its options.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
