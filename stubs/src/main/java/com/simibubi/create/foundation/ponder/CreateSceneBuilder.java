// Stand-in for the host (Create 6): a scene builder that adds Create's steps to a Ponder scene builder it wraps.
package com.simibubi.create.foundation.ponder;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import java.util.function.Consumer;
import java.util.function.UnaryOperator;

import net.createmod.ponder.api.scene.OverlayInstructions;
import net.createmod.ponder.api.scene.SceneBuilder;
import net.createmod.ponder.api.scene.Selection;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class CreateSceneBuilder implements SceneBuilder {
    private final SceneBuilder wrapped;

    public CreateSceneBuilder(SceneBuilder wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void title(String sceneId, String title) {
        wrapped.title(sceneId, title);
    }

    @Override
    public void configureBasePlate(int xOffset, int zOffset, int basePlateSize) {
        wrapped.configureBasePlate(xOffset, zOffset, basePlateSize);
    }

    @Override
    public void showBasePlate() {
        wrapped.showBasePlate();
    }

    @Override
    public void idle(int ticks) {
        wrapped.idle(ticks);
    }

    @Override
    public WorldInstructions world() {
        return new WorldInstructions(wrapped.world());
    }

    @Override
    public OverlayInstructions overlay() {
        return wrapped.overlay();
    }

    @Override
    public EffectInstructions effects() {
        return new EffectInstructions(wrapped.effects());
    }

    public static class WorldInstructions implements net.createmod.ponder.api.scene.WorldInstructions {
        private final net.createmod.ponder.api.scene.WorldInstructions wrapped;

        public WorldInstructions(net.createmod.ponder.api.scene.WorldInstructions wrapped) {
            this.wrapped = wrapped;
        }

        /** Sets the speed of each kinetic block entity in the selection. */
        public void setKineticSpeed(Selection selection, float speed) {
            modifyBlockEntityNBT(selection, KineticBlockEntity.class, nbt -> nbt.putFloat("Speed", speed));
        }

        @Override
        public void showSection(Selection selection, Direction fadeInDirection) {
            wrapped.showSection(selection, fadeInDirection);
        }

        @Override
        public void setBlock(BlockPos pos, BlockState state, boolean spawnParticles) {
            wrapped.setBlock(pos, state, spawnParticles);
        }

        @Override
        public void modifyBlocks(Selection selection, UnaryOperator<BlockState> stateFunc, boolean spawnParticles) {
            wrapped.modifyBlocks(selection, stateFunc, spawnParticles);
        }

        @Override
        public <T extends BlockEntity> void modifyBlockEntityNBT(Selection selection, Class<T> beType,
                                                                 Consumer<CompoundTag> consumer) {
            wrapped.modifyBlockEntityNBT(selection, beType, consumer);
        }

        @Override
        public HolderLookup.Provider getHolderLookupProvider() {
            return wrapped.getHolderLookupProvider();
        }
    }

    public static class EffectInstructions implements net.createmod.ponder.api.scene.EffectInstructions {
        private final net.createmod.ponder.api.scene.EffectInstructions wrapped;

        public EffectInstructions(net.createmod.ponder.api.scene.EffectInstructions wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public void indicateSuccess(BlockPos pos) {
            wrapped.indicateSuccess(pos);
        }

        /** The wrapped effects have no speed indicator, so this shows nothing. */
        public void rotationSpeedIndicator(BlockPos pos) {
        }
    }
}
