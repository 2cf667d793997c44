// Stand-in for the host (Minecraft 1.21.1): a coloured dust particle.
package net.minecraft.core.particles;

import org.joml.Vector3f;

public record DustParticleOptions(Vector3f getColor, float getScale) implements ParticleOptions {
    public ParticleType<DustParticleOptions> getType() {
        return ParticleTypes.DUST;
    }
}
