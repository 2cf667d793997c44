// Stand-in for the host (Ponder): writes one scene.
package net.createmod.ponder.api.scene;

@FunctionalInterface
public interface PonderStoryBoard {

    void make(SceneBuilder scene, SceneBuildingUtil util);
}
