// Stand-in for the host (Ponder): the steps of a scene, in order.
package net.createmod.ponder.api.scene;

public interface SceneBuilder {

    /** The scene id and its English title. */
    void title(String sceneId, String title);

    void configureBasePlate(int xOffset, int zOffset, int basePlateSize);

    void showBasePlate();

    /** Waits the given number of ticks before the next step. */
    void idle(int ticks);

    WorldInstructions world();

    OverlayInstructions overlay();

    EffectInstructions effects();
}
