// Stand-in for the host (Registrate): a registered entry by id, usable once its registry has been filled.
package com.tterrag.registrate.util.entry;

import com.tterrag.registrate.util.nullness.NonNullSupplier;

import net.minecraft.resources.ResourceKey;
import net.neoforged.neoforge.registries.DeferredHolder;

public class RegistryEntry<R, T extends R> extends DeferredHolder<R, T> implements NonNullSupplier<T> {
    public RegistryEntry(ResourceKey<R> key) {
        super(key);
    }

    public boolean is(Object entry) {
        return entry != null && entry == get();
    }
}
