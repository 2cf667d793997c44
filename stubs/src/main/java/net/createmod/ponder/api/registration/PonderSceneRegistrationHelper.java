// Stand-in for the host (Ponder): files scenes under the items they explain.
package net.createmod.ponder.api.registration;

public interface PonderSceneRegistrationHelper<T> {

    /** Scenes added to the result are shown for each of the components. */
    @SuppressWarnings("unchecked")
    MultiSceneBuilder forComponents(T... components);
}
