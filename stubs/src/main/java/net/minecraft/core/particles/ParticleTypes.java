// Stand-in for the host (Minecraft 1.21.1): the vanilla particles the mod shows.
package net.minecraft.core.particles;

public class ParticleTypes {
    /**
     * Unregistered named objects, unlike the host's registered particle types.
     */
    public static final SimpleParticleType HAPPY_VILLAGER = new SimpleParticleType("happy_villager");
    public static final SimpleParticleType END_ROD = new SimpleParticleType("end_rod");
    public static final SimpleParticleType SMALL_GUST = new SimpleParticleType("small_gust");
    public static final ParticleType<ItemParticleOption> ITEM = new ParticleType<>("item");
    public static final ParticleType<DustParticleOptions> DUST = new ParticleType<>("dust");
}
