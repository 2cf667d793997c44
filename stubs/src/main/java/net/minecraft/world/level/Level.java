// Stand-in for the host (Minecraft 1.21.1): a level of blocks and block entities, plainly kept in maps.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level implements LevelAccessor {
    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<BlockEntity, BlockEntityTicker<BlockEntity>> tickers = new LinkedHashMap<>();
    /** Entities in the level, such as dropped items and players. */
    public final List<Entity> entities = new ArrayList<>();
    /** Particles added, recorded rather than drawn. */
    public final List<Particle> particles = new ArrayList<>();
    protected long gameTime;

    protected Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public record Particle(ParticleOptions options, double x, double y, double z, double vx, double vy, double vz) {
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /**
     * Puts the state at pos. The old block's onRemove runs when the block changes, its block entity
     * goes, and a block entity is made for the new block.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        pos = pos.immutable();
        BlockState old = getBlockState(pos);
        if (old == state)
            return false;
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos, state);
        if (old.getBlock() != state.getBlock()) {
            onBlockRemoved(old, pos, state);
            BlockEntity gone = blockEntities.remove(pos);
            if (gone != null) {
                gone.setRemoved();
                tickers.remove(gone);
            }
        }
        BlockEntity be = blockEntities.get(pos);
        if (be != null)
            be.setBlockState(state);
        else if (state.getBlock() instanceof EntityBlock entityBlock)
            addBlockEntity(entityBlock, entityBlock.newBlockEntity(pos, state));
        return true;
    }

    /** Runs the replaced block's removal hook. */
    protected void onBlockRemoved(BlockState old, BlockPos pos, BlockState state) {
        old.onRemove(this, pos, state, false);
    }

    @SuppressWarnings("unchecked")
    protected void addBlockEntity(EntityBlock block, BlockEntity be) {
        be.setLevel(this);
        blockEntities.put(be.getBlockPos(), be);
        BlockEntityTicker<?> ticker = block.getTicker(this, be.getBlockState(), be.getType());
        if (ticker != null)
            tickers.put(be, (BlockEntityTicker<BlockEntity>) ticker);
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return setBlock(pos, state, 3);
    }

    /** Ticks every block entity that has a ticker, and advances the game time. */
    public void tick() {
        gameTime++;
        for (Map.Entry<BlockEntity, BlockEntityTicker<BlockEntity>> e : new ArrayList<>(tickers.entrySet())) {
            BlockEntity be = e.getKey();
            if (!be.isRemoved())
                e.getValue().tick(this, be.getBlockPos(), be.getBlockState(), be);
        }
    }

    public long getGameTime() {
        return gameTime;
    }

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    /** Tells clients of a block's new state and block entity data; the server level alone has none. */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    /** Sounds are not played. */
    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void addParticle(ParticleOptions options, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(new Particle(options, x, y, z, vx, vy, vz));
    }

    public FeatureFlagSet enabledFeatures() {
        return FeatureFlagSet.VANILLA;
    }

    public RegistryAccess registryAccess() {
        return RegistryAccess.EMPTY;
    }
}
