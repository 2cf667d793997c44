// Stand-in for the host (Ponder): a scene that records what its storyboard does: the title, the texts with their key frames and times, and the idle ticks; block steps act on a level holding a copy of the scene's structure.
package net.createmod.ponder.foundation;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.UnaryOperator;

import net.createmod.catnip.math.Pointing;
import net.createmod.ponder.api.PonderPalette;
import net.createmod.ponder.api.element.InputElementBuilder;
import net.createmod.ponder.api.element.TextElementBuilder;
import net.createmod.ponder.api.scene.EffectInstructions;
import net.createmod.ponder.api.scene.OverlayInstructions;
import net.createmod.ponder.api.scene.PositionUtil;
import net.createmod.ponder.api.scene.SceneBuilder;
import net.createmod.ponder.api.scene.SceneBuildingUtil;
import net.createmod.ponder.api.scene.Selection;
import net.createmod.ponder.api.scene.SelectionUtil;
import net.createmod.ponder.api.scene.VectorUtil;
import net.createmod.ponder.api.scene.WorldInstructions;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.phys.Vec3;

public class PonderScene implements SceneBuilder, SceneBuildingUtil, WorldInstructions, OverlayInstructions,
        EffectInstructions, PositionUtil, SelectionUtil, VectorUtil {
    public String id;
    public String title;
    public final List<Text> texts = new ArrayList<>();
    public int idleTicks;
    /** The scene's copy of its structure; null when only the scene's text is gathered. */
    public final ServerLevel world;

    /** A text shown at a time of the scene. */
    public class Text implements TextElementBuilder {
        public final int at = idleTicks;
        public String text;
        public boolean keyFrame;

        public Text attachKeyFrame() {
            keyFrame = true;
            return this;
        }

        public Text text(String text) {
            this.text = text;
            return this;
        }

        /**
         * pointAt, placeNearTarget and colored ignore their arguments in this stub and only return
         * the same text, unlike Ponder, which places and colours the text box with them.
         */
        public Text pointAt(Vec3 vec) {
            return this;
        }

        public Text placeNearTarget() {
            return this;
        }

        public Text colored(PonderPalette color) {
            return this;
        }
    }

    /** Loads assets/<namespace>/ponder/<schematic>.nbt into the scene's world; a missing one fails the scene. */
    public PonderScene(String namespace, String schematic) {
        if (schematic == null) {
            world = null;
            return;
        }
        String file = "assets/" + namespace + "/ponder/" + schematic + ".nbt";
        world = new ServerLevel(BlockPos.ZERO) {
            /** As Ponder's schematic world, the scene's replaces block states without the blocks' removal hooks. */
            @Override
            protected void onBlockRemoved(BlockState old, BlockPos pos, BlockState state) {
            }
        };
        if (!StructureTemplate.place(world, BlockPos.ZERO, file))
            throw new IllegalStateException("Ponder schematic missing: " + file);
    }

    public void title(String sceneId, String title) {
        this.id = sceneId;
        this.title = title;
    }

    /**
     * Both base-plate steps do nothing in this stub, unlike Ponder, which sets up and shows the
     * scene's base plate.
     */
    public void configureBasePlate(int xOffset, int zOffset, int basePlateSize) {
    }

    public void showBasePlate() {
    }

    public void idle(int ticks) {
        idleTicks += ticks;
    }

    public WorldInstructions world() {
        return this;
    }

    public OverlayInstructions overlay() {
        return this;
    }

    public EffectInstructions effects() {
        return this;
    }

    public PositionUtil grid() {
        return this;
    }

    public SelectionUtil select() {
        return this;
    }

    public VectorUtil vector() {
        return this;
    }

    /**
     * Showing a section does nothing in this stub, unlike Ponder, which fades the selected blocks
     * into view.
     */
    public void showSection(Selection selection, Direction fadeInDirection) {
    }

    public void setBlock(BlockPos pos, BlockState state, boolean spawnParticles) {
        if (world != null)
            world.setBlock(pos, state, 3);
    }

    public void modifyBlocks(Selection selection, UnaryOperator<BlockState> stateFunc, boolean spawnParticles) {
        if (world == null)
            return;
        for (BlockPos pos : selection.positions())
            setBlock(pos, stateFunc.apply(world.getBlockState(pos)), spawnParticles);
    }

    /** Each block entity of the class in the selection saves its data, has it changed, and reads it back. */
    public <T extends BlockEntity> void modifyBlockEntityNBT(Selection selection, Class<T> beType, Consumer<CompoundTag> consumer) {
        for (BlockPos pos : selection.positions()) {
            BlockEntity be = world == null ? null : world.getBlockEntity(pos);
            if (!beType.isInstance(be))
                continue;
            CompoundTag tag = be.saveWithoutMetadata(getHolderLookupProvider());
            consumer.accept(tag);
            be.loadWithComponents(tag, getHolderLookupProvider());
        }
    }

    public HolderLookup.Provider getHolderLookupProvider() {
        return RegistryAccess.EMPTY;
    }

    public Text showText(int duration) {
        Text text = new Text();
        texts.add(text);
        return text;
    }

    public InputElementBuilder showControls(Vec3 sceneSpace, Pointing direction, int duration) {
        return new InputElementBuilder() {
            public InputElementBuilder rightClick() {
                return this;
            }

            public InputElementBuilder withItem(ItemStack stack) {
                return this;
            }
        };
    }

    /**
     * No effect is shown in this stub, unlike Ponder, which draws a success effect at the
     * position.
     */
    public void indicateSuccess(BlockPos pos) {
    }

    public BlockPos at(int x, int y, int z) {
        return new BlockPos(x, y, z);
    }

    public Selection position(BlockPos pos) {
        return Selection.of(List.of(pos));
    }

    public Selection fromTo(BlockPos from, BlockPos to) {
        return Selection.of(BlockPos.betweenClosed(from, to));
    }

    public Selection fromTo(int x, int y, int z, int x2, int y2, int z2) {
        return fromTo(new BlockPos(x, y, z), new BlockPos(x2, y2, z2));
    }

    public Vec3 blockSurface(BlockPos pos, Direction face) {
        return Vec3.atCenterOf(pos).add(face.getStepX() * 0.5, face.getStepY() * 0.5, face.getStepZ() * 0.5);
    }

    public Vec3 topOf(BlockPos pos) {
        return blockSurface(pos, Direction.UP);
    }

    public Vec3 centerOf(BlockPos pos) {
        return Vec3.atCenterOf(pos);
    }
}
