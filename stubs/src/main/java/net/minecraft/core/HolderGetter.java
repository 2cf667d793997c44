// Stand-in for the host (Minecraft 1.21.1): looks registry entries up by id.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public interface HolderGetter<T> {
    T getOrThrow(ResourceLocation id);
}
