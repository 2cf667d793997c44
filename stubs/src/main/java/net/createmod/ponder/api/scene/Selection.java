// Stand-in for the host (Ponder): a set of block positions in a scene.
package net.createmod.ponder.api.scene;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;

@FunctionalInterface
public interface Selection {

    /** The positions, in the order they were added. */
    Set<BlockPos> positions();

    /** A selection of the positions of both. */
    default Selection add(Selection other) {
        Set<BlockPos> all = new LinkedHashSet<>(positions());
        all.addAll(other.positions());
        return of(all);
    }

    static Selection of(Iterable<BlockPos> positions) {
        Set<BlockPos> copy = new LinkedHashSet<>();
        for (BlockPos pos : positions)
            copy.add(pos.immutable());
        Set<BlockPos> fixed = Collections.unmodifiableSet(copy);
        return () -> fixed;
    }
}
