// Stand-in for the host (Create 6): a reusable part of a smart block entity; the mod adds none.
package com.simibubi.create.foundation.blockEntity.behaviour;

public abstract class BlockEntityBehaviour {
}
