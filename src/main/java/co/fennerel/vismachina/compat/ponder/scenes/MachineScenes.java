/*
 * Scripts two Ponder scenes: a Gale wisp driving a Wisp Wheel, and a Bloom Lantern reviving wilted
 * flowers and speeding up crops. Each scene wraps the given SceneBuilder in a CreateSceneBuilder,
 * then runs a timed sequence of show, overlay and idle steps. Wisp, grazing and wilting state is
 * written straight into block entity NBT rather than simulated. The private helpers graze and wilt
 * set a grazing target or swap a flower for a wilted one that remembers its original state.
 * ringSelection merges single positions into one Selection so a ring of flowers can be shown at
 * once. Nothing moves on its own, so the idle after each text mostly runs a little past that
 * text's duration to keep captions from overlapping.
 */
package co.fennerel.vismachina.compat.ponder.scenes;

import co.fennerel.vismachina.compat.ponder.VMPonderStructures;
import co.fennerel.vismachina.content.lantern.BloomLanternBlockEntity;
import co.fennerel.vismachina.content.wheel.WispWheelBlockEntity;
import co.fennerel.vismachina.content.wilt.Grazer;
import co.fennerel.vismachina.content.wilt.WiltedFlowerBlockEntity;
import co.fennerel.vismachina.content.wisp.WispBlockEntity;
import co.fennerel.vismachina.content.wisp.WispElement;
import co.fennerel.vismachina.registry.VMBlocks;
import co.fennerel.vismachina.registry.VMItems;

import com.simibubi.create.foundation.ponder.CreateSceneBuilder;

import net.createmod.catnip.math.Pointing;
import net.createmod.ponder.api.PonderPalette;
import net.createmod.ponder.api.scene.SceneBuilder;
import net.createmod.ponder.api.scene.SceneBuildingUtil;
import net.createmod.ponder.api.scene.Selection;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;

public class MachineScenes {

	/**
	 * Runs in this order: the stopped wheel, a Gale wisp on the pedestal, the wand transfer, then
	 * the flower ring that feeds the wheel and the wilting that follows.
	 */
	public static void wispWheel(SceneBuilder builder, SceneBuildingUtil util) {
		CreateSceneBuilder scene = new CreateSceneBuilder(builder);
		scene.title("wisp_wheel", "Turning a Wisp Wheel");
		scene.configureBasePlate(0, 0, 7);
		scene.showBasePlate();
		scene.idle(10);

		BlockPos wheel = util.grid().at(4, 1, 3);
		BlockPos shaft = wheel.above();
		BlockPos pedestal = util.grid().at(1, 1, 3);
		// The selection covers the wheel and the half shaft above it, so both spin together
		// whenever the kinetic speed is set.
		Selection machine = util.select().fromTo(wheel, shaft);
		Selection flowers = ringSelection(util, wheel, VMPonderStructures.WHEEL_FLOWER_OFFSETS);

		// Speed is zeroed before the machine is revealed, so the cog stays still until the flowers
		// are shown and a feed begins.
		scene.world().setKineticSpeed(machine, 0);
		scene.world().showSection(machine, Direction.DOWN);
		scene.idle(15);

		scene.overlay().showText(80)
				.attachKeyFrame()
				.text("The Wisp Wheel is a large cog with a half shaft on its face. It needs a Gale Wisp to turn")
				.pointAt(util.vector().blockSurface(wheel, Direction.WEST))
				.placeNearTarget();
		scene.idle(90);

		// A Gale-attuned wisp waits on the pedestal
		scene.world().modifyBlockEntityNBT(util.select().position(pedestal), WispBlockEntity.class,
				nbt -> nbt.putString("Element", WispElement.GALE.getSerializedName()));
		scene.world().showSection(util.select().position(pedestal), Direction.DOWN);
		scene.idle(15);
		scene.overlay().showText(70)
				.attachKeyFrame()
				.text("Attune a wisp to Gale on its pedestal, then carry it over with the Hazel Wand")
				.pointAt(util.vector().blockSurface(pedestal, Direction.WEST))
				.placeNearTarget();
		scene.idle(80);
		scene.overlay().showControls(util.vector().topOf(pedestal), Pointing.DOWN, 20)
				.rightClick()
				.withItem(VMItems.HAZEL_WAND.asStack());
		scene.idle(25);
		scene.overlay().showControls(util.vector().topOf(wheel), Pointing.DOWN, 20)
				.rightClick()
				.withItem(VMItems.HAZEL_WAND.asStack());
		scene.idle(7);
		// Resetting the pedestal to its default state, facing south, takes the wisp off it in the
		// same instant the wheel receives the Gale element.
		scene.world().setBlock(pedestal, VMBlocks.WISP_PEDESTAL.getDefaultState()
				.setValue(HorizontalDirectionalBlock.FACING, Direction.SOUTH), false);
		scene.world().modifyBlockEntityNBT(util.select().position(wheel), WispWheelBlockEntity.class,
				nbt -> nbt.putString("Wisp", WispElement.GALE.getSerializedName()));
		scene.idle(20);

		scene.world().showSection(flowers, Direction.DOWN);
		scene.idle(20);
		scene.overlay().showText(90)
				.attachKeyFrame()
				.text("Plant gale flowers within three blocks. The wisp grazes on one every few seconds, and the wheel turns while it is fed")
				.pointAt(util.vector().topOf(wheel.south(2)))
				.placeNearTarget();
		scene.idle(20);
		// The wheel is only set spinning once a food source is in view, which matches the caption
		// that it turns while fed.
		scene.world().setKineticSpeed(machine, WispWheelBlockEntity.SPEED);
		scene.effects().rotationSpeedIndicator(wheel);

		// Each graze call overwrites the wheel's single grazing target, so the wisp visibly hops
		// south, then north, then east.
		graze(scene, util, wheel, wheel.south(2));
		scene.idle(60);
		// Each grazed flower wilts as the wisp moves on to the next
		wilt(scene, util, wheel.south(2), Blocks.OXEYE_DAISY.defaultBlockState());
		graze(scene, util, wheel, wheel.north(2));
		scene.idle(60);
		wilt(scene, util, wheel.north(2), Blocks.OXEYE_DAISY.defaultBlockState());
		graze(scene, util, wheel, wheel.east(2));
		scene.idle(20);
		scene.overlay().showText(90)
				.attachKeyFrame()
				.colored(PonderPalette.MEDIUM)
				.text("A grazed flower wilts for a minute. With every flower in reach wilted, the wheel stops until one recovers")
				.pointAt(util.vector().topOf(wheel.south(2)))
				.placeNearTarget();
		scene.idle(100);
		scene.overlay().showText(80)
				.colored(PonderPalette.BLUE)
				.text("A Bloom Lantern nearby revives them in seconds, so a small garden can keep the wheel turning")
				.pointAt(util.vector().blockSurface(wheel, Direction.WEST))
				.placeNearTarget();
		scene.idle(90);
	}

	public static void bloomLantern(SceneBuilder builder, SceneBuildingUtil util) {
		CreateSceneBuilder scene = new CreateSceneBuilder(builder);
		scene.title("bloom_lantern", "Tending a Garden");
		scene.configureBasePlate(0, 0, 7);
		scene.showBasePlate();
		scene.idle(10);

		BlockPos lantern = util.grid().at(3, 1, 3);
		Selection flowers = ringSelection(util, lantern, VMPonderStructures.LANTERN_FLOWER_OFFSETS);
		// This is a five-block column of wheat at x = 5, from z = 1 to z = 5, two blocks east of
		// the lantern.
		Selection wheat = util.select().fromTo(5, 1, 1, 5, 1, 5);

		// The lantern already houses a Verdant wisp
		scene.world().modifyBlockEntityNBT(util.select().position(lantern), BloomLanternBlockEntity.class,
				nbt -> nbt.putString("Wisp", WispElement.VERDANT.getSerializedName()));
		scene.world().showSection(util.select().position(lantern), Direction.DOWN);
		scene.idle(15);
		scene.overlay().showText(80)
				.attachKeyFrame()
				.text("A Bloom Lantern houses a Verdant Wisp. Move one in with the Hazel Wand")
				.pointAt(util.vector().blockSurface(lantern, Direction.WEST))
				.placeNearTarget();
		scene.idle(90);

		scene.world().showSection(flowers, Direction.DOWN);
		scene.idle(10);
		// The wisp grazes on the flower west of the lantern for the rest of the scene
		BlockPos meal = lantern.west(2);
		// A GrazeTicks value of 100000 is far longer than the whole scene, a few hundred ticks of
		// idles, so the graze on the meal flower never runs out on screen.
		scene.world().modifyBlockEntityNBT(util.select().position(lantern), BloomLanternBlockEntity.class, nbt -> {
			nbt.put("Grazing", NbtUtils.writeBlockPos(meal));
			nbt.putInt("GrazeTicks", 100000);
		});
		scene.overlay().showText(80)
				.attachKeyFrame()
				.text("Like any working wisp it feeds on its own flowers: dandelions, lilies of the valley, azure bluets")
				.pointAt(util.vector().topOf(meal))
				.placeNearTarget();
		scene.idle(90);

		// Wilt the un-grazed dandelions, then let the lantern revive the ring
		for (int[] off : VMPonderStructures.LANTERN_FLOWER_OFFSETS) {
			BlockPos pos = lantern.offset(off[0], 0, off[1]);
			// The grazed flower is skipped so the lantern's graze target stays a live dandelion
			// instead of turning into a wilted block.
			if (!pos.equals(meal))
				wilt(scene, util, pos, Blocks.DANDELION.defaultBlockState());
		}
		scene.idle(20);
		scene.overlay().showText(90)
				.attachKeyFrame()
				.text("Flowers that wisps have grazed on take a minute to recover. Within five blocks of the lantern, they take seconds")
				.pointAt(util.vector().topOf(lantern.west(2)))
				.placeNearTarget();
		scene.idle(50);
		// Revival puts the plain dandelion back in place of each wilted block, skipping the meal
		// flower as before; the 6-tick gaps make the flowers recover one after another.
		for (int[] off : VMPonderStructures.LANTERN_FLOWER_OFFSETS) {
			BlockPos pos = lantern.offset(off[0], 0, off[1]);
			if (pos.equals(meal))
				continue;
			scene.world().setBlock(pos, Blocks.DANDELION.defaultBlockState(), false);
			scene.effects().indicateSuccess(pos);
			scene.idle(6);
		}
		scene.idle(40);

		scene.world().showSection(wheat, Direction.DOWN);
		scene.idle(15);
		scene.overlay().showText(80)
				.attachKeyFrame()
				.text("Crops, saplings and berries in range grow faster too")
				.pointAt(util.vector().topOf(util.grid().at(5, 1, 3)))
				.placeNearTarget();
		// Steps the wheat through ages 1 to 7 at 12 ticks each, so it reaches full growth in 84
		// ticks.
		for (int age = 1; age <= 7; age++) {
			// The lambda needs an effectively final copy, because the loop counter changes.
			final int currentAge = age;
			// The hasProperty guard leaves any block in the column without an AGE property
			// unchanged, since setValue requires the property to exist.
			scene.world().modifyBlocks(wheat, state ->
					state.hasProperty(CropBlock.AGE)
							? state.setValue(CropBlock.AGE, currentAge)
							: state, false);
			scene.idle(12);
		}
		scene.idle(30);
	}

	/**
	 * Writes the flower's position and a fresh Grazer.GRAZE_TICKS count into the wheel's NBT,
	 * starting a new feed on that flower.
	 */
	private static void graze(CreateSceneBuilder scene, SceneBuildingUtil util, BlockPos wheel, BlockPos flower) {
		scene.world().modifyBlockEntityNBT(util.select().position(wheel), WispWheelBlockEntity.class, nbt -> {
			nbt.put("Grazing", NbtUtils.writeBlockPos(flower));
			nbt.putInt("GrazeTicks", Grazer.GRAZE_TICKS);
		});
	}

	/**
	 * The block must be set first, so that the NBT edit reaches the wilted flower's block entity
	 * rather than the old flower. Its Flower key keeps the given state for display and recovery,
	 * and RecoverTicks equals TotalTicks, so each wilt starts at full recovery time.
	 */
	private static void wilt(CreateSceneBuilder scene, SceneBuildingUtil util, BlockPos pos, BlockState flower) {
		scene.world().setBlock(pos, VMBlocks.WILTED_FLOWER.getDefaultState(), false);
		scene.world().modifyBlockEntityNBT(util.select().position(pos), WiltedFlowerBlockEntity.class, nbt -> {
			nbt.put("Flower", NbtUtils.writeBlockState(flower));
			nbt.putInt("RecoverTicks", WiltedFlowerBlockEntity.RECOVER_TICKS);
			nbt.putInt("TotalTicks", WiltedFlowerBlockEntity.RECOVER_TICKS);
		});
	}

	/**
	 * Each offset is an {x, z} pair applied at the centre's height. Parts are merged with add in
	 * order, and an empty offsets array returns null.
	 */
	private static Selection ringSelection(SceneBuildingUtil util, BlockPos centre, int[][] offsets) {
		Selection sel = null;
		for (int[] off : offsets) {
			Selection part = util.select().position(centre.offset(off[0], 0, off[1]));
			sel = sel == null ? part : sel.add(part);
		}
		return sel;
	}
}
