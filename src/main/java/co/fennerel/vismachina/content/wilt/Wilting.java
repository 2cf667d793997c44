package co.fennerel.vismachina.content.wilt;

import co.fennerel.vismachina.registry.VMBlocks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

/**
 * Shared helpers for wilting flowers: area scans for fresh and wilted flowers, wilting a flower in place,
 * and the grazing effects.
 */
public class Wilting {

    /** Finds fresh blocks matching a resolved tag within ±1 vertically, radius horizontally. */
    public static List<BlockPos> findFresh(Level level, BlockPos centre, int radius, @Nullable TagKey<Block> tag) {
        List<BlockPos> found = new ArrayList<>();
        // A null tag matches nothing, so the scan is skipped and an empty list comes back.
        if (tag == null) return found;
        // The box spans radius blocks each way horizontally and one layer above and below. Radius
        // 5 gives 11 × 3 × 11 = 363 positions.
        for (BlockPos p : BlockPos.betweenClosed(centre.offset(-radius, -1, -radius), centre.offset(radius, 1, radius))) {
            // betweenClosed reuses one mutable position, so each hit is copied with immutable().
            // Storing p itself would leave every entry at the last scanned position.
            if (level.getBlockState(p).is(tag))
                found.add(p.immutable());
        }
        return found;
    }

    /** Finds wilted flowers within ±1 vertically, radius horizontally. */
    public static List<WiltedFlowerBlockEntity> findWilted(Level level, BlockPos centre, int radius) {
        List<WiltedFlowerBlockEntity> found = new ArrayList<>();
        for (BlockPos p : BlockPos.betweenClosed(centre.offset(-radius, -1, -radius), centre.offset(radius, 1, radius))) {
            if (level.getBlockEntity(p) instanceof WiltedFlowerBlockEntity be)
                found.add(be);
        }
        return found;
    }

    /** Wilts the flower at {@code pos}. Returns the flower that was there, or {@code null} if it couldn't. */
    @Nullable
    public static BlockState wilt(ServerLevel level, BlockPos pos, int recoverTicks) {
        BlockState flower = level.getBlockState(pos);
        // Air and already-wilted blocks are refused. Without this, a wilted flower would be stored
        // as the flower it replaced.
        if (flower.isAir() || flower.is(VMBlocks.WILTED_FLOWER.get()))
            return null;

        // The original state was read above, before setBlock overwrote it. UPDATE_ALL updates
        // neighbours and sends the change to clients.
        level.setBlock(pos, VMBlocks.WILTED_FLOWER.getDefaultState(), Block.UPDATE_ALL);
        // The block entity only exists once the wilted block is placed, so the flower is handed
        // over after setBlock.
        if (level.getBlockEntity(pos) instanceof WiltedFlowerBlockEntity be)
            be.setFlower(flower, recoverTicks);
        level.playSound(null, pos, SoundEvents.AZALEA_LEAVES_BREAK, SoundSource.BLOCKS, 0.35f, 1.3f);
        return flower;
    }

    /**
     * The grazing case: wilts the flower and drifts a few of its petals toward {@code eater}. Returns the
     * flower eaten, or {@code null} if there was nothing to eat.
     */
    @Nullable
    public static BlockState graze(ServerLevel level, BlockPos pos, Vec3 eater, int recoverTicks) {
        BlockState flower = wilt(level, pos, recoverTicks);
        if (flower == null) return null;

        Vec3 from = Vec3.atCenterOf(pos).add(0, -0.1, 0);
        // Petals move 6% of the way to the eater each tick. An eater 5 blocks off gives a speed of
        // about 0.3.
        Vec3 drift = eater.subtract(from).scale(0.06);
        ItemStack petal = new ItemStack(flower.getBlock());
        // No petals when the block has no item form, since the stack is then empty.
        if (petal.isEmpty()) return flower;
        ItemParticleOption petals = new ItemParticleOption(ParticleTypes.ITEM, petal);
        for (int i = 0; i < 6; i++)
            level.sendParticles(petals, from.x, from.y, from.z, 0, drift.x, drift.y + 0.02, drift.z, 1);
        return flower;
    }

    /**
     * One tick's worth of the grazing streak: a couple of element-tinted motes strung out from {@code from}
     * to {@code to}, and sometimes a shred of the eaten bloom itself.
     */
    public static void grazeParticles(Level level, Vec3 from, Vec3 to, BlockState flower, int color) {
        RandomSource r = level.random;
        // Each channel moves 35% toward white. For example, 0x5F = 95 gives 0.373, which becomes
        // 0.373 + 0.35 × 0.627 ≈ 0.59.
        Vector3f tint = new Vector3f(
            Mth.lerp(0.35f, (color >> 16 & 255) / 255f, 1f),
            Mth.lerp(0.35f, (color >> 8 & 255) / 255f, 1f),
            Mth.lerp(0.35f, (color & 255) / 255f, 1f));

        Vec3 line = to.subtract(from);
        double length = line.length();
        // When the endpoints coincide there is no direction, and dividing by length would blow up.
        if (length < 1e-3) return;
        Vec3 dir = line.scale(1 / length);

        DustParticleOptions dust = new DustParticleOptions(tint, 0.55f);
        for (int i = 0; i < 2; i++) {
            double t = r.nextDouble();
            Vec3 p = from.add(line.scale(t))
                .add((r.nextDouble() - 0.5) * 0.12, 0.1 + (r.nextDouble() - 0.5) * 0.12, (r.nextDouble() - 0.5) * 0.12);
            Vec3 v = dir.scale(0.03);
            level.addParticle(dust, p.x, p.y, p.z, v.x, v.y, v.z);
        }

        ItemStack petal = new ItemStack(flower.getBlock());
        // The petal appears on one tick in four. It is skipped when the block has no item form,
        // since the stack is then empty.
        if (r.nextInt(4) == 0 && !petal.isEmpty()) {
            Vec3 v = dir.scale(0.05 + r.nextDouble() * 0.02);
            level.addParticle(new ItemParticleOption(ParticleTypes.ITEM, petal),
                from.x + (r.nextDouble() - 0.5) * 0.3, from.y + r.nextDouble() * 0.3, from.z + (r.nextDouble() - 0.5) * 0.3,
                v.x, v.y + 0.02, v.z);
        }
    }
}
