// Stand-in for the host (Minecraft 1.21.1): the vanilla sounds the mod plays.
package net.minecraft.sounds;

/**
 * Unlike the host, these sounds are built without being registered in any sound registry.
 */
public class SoundEvents {
    public static final SoundEvent BLAZE_HURT = SoundEvent.of("entity.blaze.hurt");
    public static final SoundEvent BLAZE_AMBIENT = SoundEvent.of("entity.blaze.ambient");
    public static final SoundEvent AMETHYST_BLOCK_CHIME = SoundEvent.of("block.amethyst_block.chime");
    public static final SoundEvent AMETHYST_BLOCK_RESONATE = SoundEvent.of("block.amethyst_block.resonate");
    public static final SoundEvent AZALEA_LEAVES_BREAK = SoundEvent.of("block.azalea_leaves.break");
    public static final SoundEvent AZALEA_LEAVES_PLACE = SoundEvent.of("block.azalea_leaves.place");
}
