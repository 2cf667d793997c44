// Stand-in for the host (Create 6): values kept for registry objects.
package com.simibubi.create.api.registry;

import java.util.HashMap;
import java.util.Map;

public class SimpleRegistry<K, V> {
    private final Map<K, V> values = new HashMap<>();

    public void register(K key, V value) {
        if (values.putIfAbsent(key, value) != null)
            throw new IllegalArgumentException("Value already registered for " + key);
    }

    public V get(K key) {
        return values.get(key);
    }
}
