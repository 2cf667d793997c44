// Stand-in for the host (Ponder): adds components to tags.
package net.createmod.ponder.api.registration;

public interface MultiTagBuilder {

    /** One tag, taking components. */
    interface Tag<T> {
        Tag<T> add(T component);
    }
}
