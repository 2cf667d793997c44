/*
 * Scripts two Ponder scenes on the plain SceneBuilder: a charmed pedestal drawing in a new wisp,
 * and a wisp that first refuses and then accepts Verdant attunement. The wisp's state moves only
 * through NBT edits on its block entity: CrossTicks for the sulk, then Attuning and AttuneTicks,
 * and finally Element. Those edits have to follow that order for the captions to match what is
 * shown. flowerSelection merges the attunement flower offsets around the wisp into one Selection
 * so they appear together.
 */
package co.fennerel.vismachina.compat.ponder.scenes;

import co.fennerel.vismachina.compat.ponder.VMPonderStructures;
import co.fennerel.vismachina.content.pedestal.WispPedestalBlockEntity;
import co.fennerel.vismachina.content.wisp.WispBlockEntity;
import co.fennerel.vismachina.content.wisp.WispElement;
import co.fennerel.vismachina.registry.VMBlocks;
import co.fennerel.vismachina.registry.VMItems;

import net.createmod.catnip.math.Pointing;
import net.createmod.ponder.api.PonderPalette;
import net.createmod.ponder.api.scene.SceneBuilder;
import net.createmod.ponder.api.scene.SceneBuildingUtil;
import net.createmod.ponder.api.scene.Selection;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;

public class WispScenes {

	// How long the scenes dwell on the laid charm and on the attunement
	private static final int ATTRACT_SHOWN_TICKS = 80;
	/**
	 * Each constant is padded where it is used: the charm pause becomes 90 ticks and the
	 * attunement pause 130.
	 */
	private static final int ATTUNE_SHOWN_TICKS = 100;

	/**
	 * Shows the empty pedestal, lays a charm, swaps in a fresh unattuned wisp, then explains how
	 * to take the charm back.
	 */
	public static void attracting(SceneBuilder scene, SceneBuildingUtil util) {
		scene.title("wisp_pedestal", "Attracting a Wisp");
		scene.configureBasePlate(0, 0, 5);
		scene.showBasePlate();
		scene.idle(10);

		BlockPos pedestal = util.grid().at(2, 1, 2);
		scene.world().showSection(util.select().position(pedestal), Direction.DOWN);
		scene.idle(15);
		scene.overlay().showText(70)
				.attachKeyFrame()
				.text("Wisps are shy spirits. An empty Wisp Pedestal gives one somewhere to settle")
				.pointAt(util.vector().blockSurface(pedestal, Direction.WEST))
				.placeNearTarget();
		scene.idle(80);

		scene.overlay().showControls(util.vector().topOf(pedestal), Pointing.DOWN, 20)
				.rightClick()
				.withItem(VMItems.WISP_CHARM.asStack());
		scene.idle(7);
		// The charm is stored as a saved item stack under the Charm key. saveOptional takes the
		// scene world's holder lookup provider because item serialization needs registry access.
		scene.world().modifyBlockEntityNBT(util.select().position(pedestal), WispPedestalBlockEntity.class,
				nbt -> nbt.put("Charm", VMItems.WISP_CHARM.asStack()
						.saveOptional(scene.world().getHolderLookupProvider())));
		scene.idle(20);
		scene.overlay().showText(80)
				.attachKeyFrame()
				.text("A Wisp Charm, woven from nine small flowers, will tempt one over. Lay it on the pedestal")
				.pointAt(util.vector().topOf(pedestal))
				.placeNearTarget();
		scene.idle(ATTRACT_SHOWN_TICKS + 10);

		scene.overlay().showText(60)
				.colored(PonderPalette.MEDIUM)
				.text("Then wait. A wisp arrives in about half a minute, spending the charm")
				.pointAt(util.vector().centerOf(pedestal))
				.placeNearTarget();
		scene.idle(80);

		// Replacing the pedestal block with the wisp block at the same position, facing south,
		// shows the wisp's arrival and the charm being spent in one step.
		scene.world().setBlock(pedestal, VMBlocks.WISP.getDefaultState()
				.setValue(HorizontalDirectionalBlock.FACING, Direction.SOUTH), false);
		scene.effects().indicateSuccess(pedestal);
		scene.idle(30);
		scene.overlay().showText(80)
				.attachKeyFrame()
				.text("A new wisp is unattuned: pale, curious, and not yet good for much")
				.pointAt(util.vector().blockSurface(pedestal, Direction.WEST))
				.placeNearTarget();
		scene.idle(90);
		scene.overlay().showText(70)
				.colored(PonderPalette.BLUE)
				.text("Empty-handed, right-click a charmed pedestal to take the charm back")
				.pointAt(util.vector().topOf(pedestal))
				.placeNearTarget();
		scene.idle(80);
	}

	/**
	 * Demonstrates a refusal before success: the same Verdant Charm is offered twice, with the
	 * flowers shown only between the two attempts.
	 */
	public static void attuning(SceneBuilder scene, SceneBuildingUtil util) {
		scene.title("wisp_attune", "Attuning a Wisp");
		scene.configureBasePlate(0, 0, 7);
		scene.showBasePlate();
		scene.idle(10);

		BlockPos wisp = util.grid().at(3, 1, 3);
		Selection wispSel = util.select().position(wisp);
		// Verdant flowers ringed around the wisp
		Selection flowers = flowerSelection(util, wisp);

		scene.world().showSection(wispSel, Direction.DOWN);
		scene.idle(15);
		scene.overlay().showText(70)
				.attachKeyFrame()
				.text("An unattuned wisp can be taught an element. Each element has its own charm")
				.pointAt(util.vector().blockSurface(wisp, Direction.WEST))
				.placeNearTarget();
		scene.idle(80);

		// Mood first: a charm offered with no verdant flowers about is refused
		scene.overlay().showControls(util.vector().topOf(wisp), Pointing.DOWN, 20)
				.rightClick()
				.withItem(VMItems.VERDANT_CHARM.asStack());
		scene.idle(7);
		// Setting CrossTicks to the full WispBlockEntity.CROSS_TICKS puts the wisp into its
		// sulking state for the refusal caption.
		scene.world().modifyBlockEntityNBT(wispSel, WispBlockEntity.class,
				nbt -> nbt.putInt("CrossTicks", WispBlockEntity.CROSS_TICKS));
		scene.idle(15);
		scene.overlay().showText(90)
				.attachKeyFrame()
				.colored(PonderPalette.RED)
				.text("But the wisp has to want it. Offered a Verdant Charm with no verdant flowers about, it refuses, and sulks for a while")
				.pointAt(util.vector().blockSurface(wisp, Direction.WEST))
				.placeNearTarget();
		scene.idle(100);

		// Clear the sulk and bring in the flowers
		scene.world().modifyBlockEntityNBT(wispSel, WispBlockEntity.class,
				nbt -> nbt.remove("CrossTicks"));
		scene.idle(10);
		scene.world().showSection(flowers, Direction.DOWN);
		scene.idle(20);
		scene.overlay().showText(90)
				.attachKeyFrame()
				.text("Plant at least six verdant flowers within five blocks: dandelions, lilies of the valley or azure bluets")
				.pointAt(util.vector().topOf(wisp.east(2)))
				.placeNearTarget();
		scene.idle(100);

		scene.overlay().showControls(util.vector().topOf(wisp), Pointing.DOWN, 20)
				.rightClick()
				.withItem(VMItems.VERDANT_CHARM.asStack());
		scene.idle(7);
		// Attuning names the element being learned, and AttuneTicks starts at 0, so attunement is
		// shown from its beginning.
		scene.world().modifyBlockEntityNBT(wispSel, WispBlockEntity.class, nbt -> {
			nbt.putString("Attuning", WispElement.VERDANT.getSerializedName());
			nbt.putInt("AttuneTicks", 0);
		});
		scene.idle(10);
		scene.overlay().showText(80)
				.attachKeyFrame()
				.colored(PonderPalette.GREEN)
				.text("Now it accepts. The charm is spent, and the wisp draws on the garden as it attunes")
				.pointAt(util.vector().blockSurface(wisp, Direction.WEST))
				.placeNearTarget();
		scene.idle(ATTUNE_SHOWN_TICKS + 30);

		// Both in-progress keys are removed as Element is written, so the wisp ends in the
		// finished Verdant state alone.
		scene.world().modifyBlockEntityNBT(wispSel, WispBlockEntity.class, nbt -> {
			nbt.remove("Attuning");
			nbt.remove("AttuneTicks");
			nbt.putString("Element", WispElement.VERDANT.getSerializedName());
		});
		scene.effects().indicateSuccess(wisp);
		scene.idle(20);
		scene.overlay().showText(90)
				.attachKeyFrame()
				.text("A Verdant Wisp. Attunement is for life, so choose the garden before the charm")
				.pointAt(util.vector().blockSurface(wisp, Direction.WEST))
				.placeNearTarget();
		scene.idle(100);
		scene.overlay().showText(70)
				.colored(PonderPalette.BLUE)
				.text("A held Hazel Wand shows what a wisp is and what it needs")
				.pointAt(util.vector().topOf(wisp))
				.placeNearTarget();
		scene.idle(80);
	}

	/**
	 * Places each {x, z} offset at the wisp's height and merges the single positions with add. It
	 * returns null if the offsets array is empty.
	 */
	private static Selection flowerSelection(SceneBuildingUtil util, BlockPos wisp) {
		Selection sel = null;
		for (int[] off : VMPonderStructures.ATTUNE_FLOWER_OFFSETS) {
			Selection part =
					util.select().position(wisp.offset(off[0], 0, off[1]));
			sel = sel == null ? part : sel.add(part);
		}
		return sel;
	}
}
