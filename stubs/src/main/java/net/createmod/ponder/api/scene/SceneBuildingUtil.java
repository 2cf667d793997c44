// Stand-in for the host (Ponder): helpers for positions, selections and vectors in a scene.
package net.createmod.ponder.api.scene;

public interface SceneBuildingUtil {

    PositionUtil grid();

    SelectionUtil select();

    VectorUtil vector();
}
