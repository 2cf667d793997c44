// Stand-in for the host (Minecraft 1.21.1): the registries of a level.
package net.minecraft.core;

public class RegistryAccess implements HolderLookup.Provider {
    public static final RegistryAccess EMPTY = new RegistryAccess();
}
