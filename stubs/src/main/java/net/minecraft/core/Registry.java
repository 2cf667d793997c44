// Stand-in for the host (Minecraft 1.21.1): a registry of ids to values, frozen by nothing.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> implements HolderGetter<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    public <V extends T> V register(ResourceLocation id, V value) {
        if (byId.containsKey(id))
            throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        byId.put(id, value);
        byValue.put(value, id);
        if (value instanceof Holder.Owner owner)
            owner.builtInRegistryHolder().bind(ResourceKey.create(key, id));
        return value;
    }

    /**
     * An unknown id gives null here; Minecraft's block and item registries give their default,
     * air, instead.
     */
    public T get(ResourceLocation id) {
        return byId.get(id);
    }

    public ResourceLocation getKey(T value) {
        return byValue.get(value);
    }

    public boolean containsKey(ResourceLocation id) {
        return byId.containsKey(id);
    }

    public Set<ResourceLocation> keySet() {
        return byId.keySet();
    }

    public Iterable<T> values() {
        return byId.values();
    }

    public HolderGetter<T> asLookup() {
        return this;
    }

    /**
     * Minecraft's version takes a key and returns a holder.
     */
    @Override
    public T getOrThrow(ResourceLocation id) {
        T value = byId.get(id);
        if (value == null)
            throw new IllegalStateException("Missing " + id + " in " + key.location());
        return value;
    }
}
