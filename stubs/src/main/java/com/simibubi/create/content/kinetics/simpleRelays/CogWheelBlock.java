// Stand-in for the host (Create 6): a small cogwheel, with shaft ends on its axis and teeth around it.
package com.simibubi.create.content.kinetics.simpleRelays;

public class CogWheelBlock extends ShaftBlock implements ICogWheel {
    public CogWheelBlock(Properties properties) {
        super(properties);
    }
}
