// Stand-in for the host (Create 6): passes speed through shafts on a shared axis (same speed) and small cogs meshing side by side (reversed).
package com.simibubi.create.content.kinetics;

import com.simibubi.create.content.kinetics.base.GeneratingKineticBlockEntity;
import com.simibubi.create.content.kinetics.base.IRotate;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.content.kinetics.simpleRelays.ICogWheel;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class RotationPropagator {

    /**
     * The factor from a's speed to b's, b lying beside a towards dir: 1 through facing shafts, -1 between small
     * cogs on one axis, 0 when they do not connect.
     */
    static float ratio(Level level, BlockPos a, BlockState sa, Direction dir, BlockPos b, BlockState sb) {
        if (!(sa.getBlock() instanceof IRotate ra) || !(sb.getBlock() instanceof IRotate rb))
            return 0;
        if (ra.hasShaftTowards(level, a, sa, dir) && rb.hasShaftTowards(level, b, sb, dir.getOpposite()))
            return 1;
        Direction.Axis axis = ra.getRotationAxis(sa);
        if (ICogWheel.isSmallCog(sa) && ICogWheel.isSmallCog(sb) && rb.getRotationAxis(sb) == axis && dir.getAxis() != axis)
            return -1;
        return 0;
    }

    /** Sets the speed of everything connected to the generator from its speed. */
    public static void propagateFrom(GeneratingKineticBlockEntity generator) {
        spread(generator, new HashSet<>(Set.of(generator.getBlockPos())));
    }

    /** A newly placed block takes the speed of a turning neighbour and passes it on. */
    public static void handleAdded(KineticBlockEntity be) {
        Level level = be.getLevel();
        for (Direction dir : Direction.values()) {
            BlockPos pos = be.getBlockPos().relative(dir);
            if (!(level.getBlockEntity(pos) instanceof KineticBlockEntity from) || from.getSpeed() == 0)
                continue;
            float ratio = ratio(level, pos, from.getBlockState(), dir.getOpposite(), be.getBlockPos(), be.getBlockState());
            if (ratio != 0) {
                be.setSpeed(from.getSpeed() * ratio, pos);
                spread(be, new HashSet<>(Set.of(pos, be.getBlockPos())));
                return;
            }
        }
    }

    private static void spread(KineticBlockEntity start, Set<BlockPos> visited) {
        Level level = start.getLevel();
        ArrayDeque<KineticBlockEntity> queue = new ArrayDeque<>();
        queue.add(start);
        while (!queue.isEmpty()) {
            KineticBlockEntity be = queue.poll();
            for (Direction dir : Direction.values()) {
                BlockPos pos = be.getBlockPos().relative(dir);
                if (visited.contains(pos) || !(level.getBlockEntity(pos) instanceof KineticBlockEntity next)
                        || next instanceof GeneratingKineticBlockEntity gen && gen.getGeneratedSpeed() != 0)
                    continue;
                float ratio = ratio(level, be.getBlockPos(), be.getBlockState(), dir, pos, next.getBlockState());
                if (ratio == 0)
                    continue;
                visited.add(pos);
                next.setSpeed(be.getSpeed() * ratio, be.getSpeed() == 0 ? null : be.getBlockPos());
                queue.add(next);
            }
        }
    }
}
