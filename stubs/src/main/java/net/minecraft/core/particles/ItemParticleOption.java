// Stand-in for the host (Minecraft 1.21.1): a particle showing an item.
package net.minecraft.core.particles;

import net.minecraft.world.item.ItemStack;

public record ItemParticleOption(ParticleType<ItemParticleOption> getType, ItemStack getItem) implements ParticleOptions {

    public ItemParticleOption {
        if (getItem.isEmpty())
            throw new IllegalArgumentException("Empty stacks are not allowed");
    }
}
