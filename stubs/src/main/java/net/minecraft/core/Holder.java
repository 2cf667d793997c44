// Stand-in for the host (Minecraft 1.21.1): a registry entry's holder, bound to its key on registration.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {

    /** Registry values that carry their own holder, as blocks and items do. */
    interface Owner {
        Reference<?> builtInRegistryHolder();
    }

    final class Reference<T> implements Holder<T> {
        private ResourceKey<T> key;

        @SuppressWarnings("unchecked")
        void bind(ResourceKey<?> key) {
            this.key = (ResourceKey<T>) key;
        }

        public ResourceKey<T> key() {
            if (key == null)
                throw new IllegalStateException("Trying to access unbound value");
            return key;
        }
    }
}
