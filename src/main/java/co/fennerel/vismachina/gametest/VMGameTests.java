package co.fennerel.vismachina.gametest;

import co.fennerel.vismachina.content.lantern.BloomLanternBlockEntity;
import co.fennerel.vismachina.content.pedestal.WispPedestalBlockEntity;
import co.fennerel.vismachina.content.wand.HazelWandItem;
import co.fennerel.vismachina.content.wheel.WispWheelBlock;
import co.fennerel.vismachina.content.wheel.WispWheelBlockEntity;
import co.fennerel.vismachina.content.wilt.WiltedFlowerBlockEntity;
import co.fennerel.vismachina.content.wilt.Wilting;
import co.fennerel.vismachina.content.wisp.WispBlockEntity;
import co.fennerel.vismachina.content.wisp.WispElement;
import co.fennerel.vismachina.registry.VMBlocks;
import co.fennerel.vismachina.registry.VMDataComponents;
import co.fennerel.vismachina.registry.VMItems;

import com.simibubi.create.AllBlocks;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestAssertException;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.gametest.GameTestHolder;
import net.neoforged.neoforge.gametest.PrefixGameTestTemplate;

/**
 * Game tests covering the pedestal, wisp attunement, the hazel wand, the
 * wisp wheel and the bloom lantern.
 */
@GameTestHolder("createvismachina")
@PrefixGameTestTemplate(false)
public class VMGameTests {

	/** Rebuilding the creative tabs must not fail. */
	@GameTest(template = "gametest/empty_8x6x8")
	public static void creativeTabsBuild(GameTestHelper helper) {
		// Passing true includes the operator-only entries. Any exception while building fails the
		// test before succeed is reached.
		CreativeModeTabs.tryRebuildTabContents(helper.getLevel().enabledFeatures(), true,
				helper.getLevel().registryAccess());
		helper.succeed();
	}

	/** A charmed pedestal attracts an unattuned wisp. */
	@GameTest(template = "gametest/empty_8x6x8", timeoutTicks = 700)
	public static void pedestalAttractsWisp(GameTestHelper helper) {
		BlockPos pedestal = new BlockPos(3, 1, 3);
		helper.setBlock(pedestal, VMBlocks.WISP_PEDESTAL.getDefaultState()
				.setValue(HorizontalDirectionalBlock.FACING, Direction.EAST));

		if (!(helper.getBlockEntity(pedestal) instanceof WispPedestalBlockEntity be))
			throw new GameTestAssertException("Expected a WispPedestalBlockEntity");

		Player player = helper.makeMockPlayer(GameType.SURVIVAL);

		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.POPPY));
		helper.useBlock(pedestal, player);
		helper.assertFalse(be.hasCharm(), "A bare flower should not be accepted");

		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(VMItems.WISP_CHARM.get(), 2));
		helper.useBlock(pedestal, player);
		helper.assertTrue(be.hasCharm(), "Charm should be accepted");
		// A stack of two makes the consumption visible as exactly one left in hand.
		helper.assertTrue(player.getMainHandItem().getCount() == 1, "One charm should have been consumed");

		player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		helper.useBlock(pedestal, player);
		helper.assertFalse(be.hasCharm(), "Empty hand should take the charm back");
		// The inventory is counted because the hand was emptied and the returned charm may land in
		// any slot.
		helper.assertTrue(player.getInventory().countItem(VMItems.WISP_CHARM.get()) == 1, "Charm should be back in the inventory");

		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(VMItems.WISP_CHARM.get()));
		helper.useBlock(pedestal, player);
		helper.assertTrue(be.hasCharm(), "Charm should be accepted again");

		// The check runs at tick 605, inside the 700-tick timeout. A longer arrival time needs
		// both numbers raised, or the test times out before it asserts.
		helper.runAfterDelay(605, () -> {
			helper.assertBlock(pedestal, VMBlocks.WISP::is, "A wisp should have arrived");
			// The wisp replaces the pedestal in place and keeps the pedestal's facing.
			helper.assertBlockProperty(pedestal, HorizontalDirectionalBlock.FACING, Direction.EAST);

			BlockEntity blockEntity = helper.getBlockEntity(pedestal);
			if (blockEntity instanceof WispBlockEntity wisp && !wisp.isAttuned())
				helper.succeed();
			else
				throw new GameTestAssertException("The new wisp should be unattuned");
		});
	}

	/** An unattuned wisp refuses a charm without flowers nearby, and stays cross afterwards. */
	@GameTest(template = "gametest/empty_8x6x8")
	public static void wispRefusesCharmWithoutFlowers(GameTestHelper helper) {
		BlockPos wispPos = new BlockPos(3, 1, 3);
		helper.setBlock(wispPos, VMBlocks.WISP.getDefaultState());

		if (!(helper.getBlockEntity(wispPos) instanceof WispBlockEntity be))
			throw new GameTestAssertException("Expected a WispBlockEntity");

		Player player = helper.makeMockPlayer(GameType.SURVIVAL);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(VMItems.VERDANT_CHARM.get()));
		helper.useBlock(wispPos, player);

		helper.assertFalse(be.isAttuning(), "Wisp should not start attuning without flowers");
		helper.assertTrue(be.isCross(), "Wisp should be cross after a refusal");
		helper.assertTrue(player.getMainHandItem().getCount() == 1, "The charm should not have been consumed");

		// A cross wisp turns its back entirely - the offer is ignored, not refused.
		plantFlowers(helper, wispPos, Blocks.DANDELION);
		// The garden now suits the charm, yet the offer still has no effect because the wisp is
		// cross.
		helper.useBlock(wispPos, player);
		helper.assertFalse(be.isAttuning(), "A cross wisp should ignore offers");
		helper.assertTrue(player.getMainHandItem().getCount() == 1, "The charm should still be in hand");

		helper.succeed();
	}

	/** A wisp surrounded by flowers accepts a charm and tunes up over time. */
	@GameTest(template = "gametest/empty_8x6x8", timeoutTicks = 500)
	public static void wispAttunesToVerdant(GameTestHelper helper) {
		BlockPos wispPos = new BlockPos(3, 1, 3);
		helper.setBlock(wispPos, VMBlocks.WISP.getDefaultState());

		if (!(helper.getBlockEntity(wispPos) instanceof WispBlockEntity be))
			throw new GameTestAssertException("Expected a WispBlockEntity");

		plantFlowers(helper, wispPos, Blocks.DANDELION);
		// This fails early if the planted garden stops being enough for the wisp's own flower
		// count.
		helper.assertTrue(be.countFlowers(WispElement.VERDANT) >= WispBlockEntity.ATTUNE_FLOWERS,
				"Test garden too small");

		Player player = helper.makeMockPlayer(GameType.SURVIVAL);
		// Two charms, so the one left in hand shows that exactly one was taken. The offer to the
		// attuned wisp below also relies on that remaining charm.
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(VMItems.VERDANT_CHARM.get(), 2));
		helper.useBlock(wispPos, player);

		helper.assertTrue(be.isAttuning(), "Wisp should accept the charm and start attuning");
		helper.assertFalse(be.isCross(), "Wisp should not be cross");
		helper.assertTrue(player.getMainHandItem().getCount() == 1, "The charm should have been consumed");

		// The check at tick 405 stays inside the 500-tick timeout.
		helper.runAfterDelay(405, () -> {
			helper.assertTrue(be.getElement() == WispElement.VERDANT, "Wisp should be Verdant");
			helper.assertFalse(be.isAttuning(), "Attunement should be finished");

			// An attuned wisp refuses further charms outright.
			helper.useBlock(wispPos, player);
			helper.assertTrue(player.getMainHandItem().getCount() == 1, "An attuned wisp should not take another charm");

			helper.succeed();
		});
	}

	/** Clearing flowers mid-attunement interrupts it and leaves the wisp unattuned. */
	@GameTest(template = "gametest/empty_8x6x8", timeoutTicks = 500)
	public static void wispAttunementInterrupted(GameTestHelper helper) {
		BlockPos wispPos = new BlockPos(3, 1, 3);
		helper.setBlock(wispPos, VMBlocks.WISP.getDefaultState());

		if (!(helper.getBlockEntity(wispPos) instanceof WispBlockEntity be))
			throw new GameTestAssertException("Expected a WispBlockEntity");

		plantFlowers(helper, wispPos, Blocks.DANDELION);

		Player player = helper.makeMockPlayer(GameType.SURVIVAL);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(VMItems.VERDANT_CHARM.get()));
		helper.useBlock(wispPos, player);
		helper.assertTrue(be.isAttuning(), "Wisp should be attuning");

		// Clearing the first three of the eight planted spots leaves five flowers. The attunement
		// test treats at least six as enough garden.
		helper.runAfterDelay(200, () -> {
			for (int[] offset : new int[][] {{2, 0}, {-2, 0}, {0, 2}})
				helper.setBlock(wispPos.offset(offset[0], 0, offset[1]), Blocks.AIR.defaultBlockState());
		});

		// This runs 12 ticks after the flowers go, which gives the wisp time to notice. It is
		// still well before the 405-tick point where an uninterrupted attunement has finished.
		helper.runAfterDelay(212, () -> {
			helper.assertFalse(be.isAttuning(), "Attunement should have been interrupted");
			helper.assertTrue(be.isCross(), "Wisp should be cross after the interruption");
			helper.assertTrue(be.getElement() == WispElement.NONE, "Wisp should still be unattuned");
		});

		// This is checked at the same tick a normal attunement is done by, so an attunement that
		// resumed would show up here.
		helper.runAfterDelay(405, () -> {
			helper.assertTrue(be.getElement() == WispElement.NONE, "Wisp must not finish attuning after an interruption");
			helper.succeed();
		});
	}

	/** The offer picks the element: a Gale charm tunes to the wind-swayed. */
	@GameTest(template = "gametest/empty_8x6x8", timeoutTicks = 500)
	public static void wispAttunesToGale(GameTestHelper helper) {
		BlockPos wispPos = new BlockPos(3, 1, 3);
		helper.setBlock(wispPos, VMBlocks.WISP.getDefaultState());

		if (!(helper.getBlockEntity(wispPos) instanceof WispBlockEntity be))
			throw new GameTestAssertException("Expected a WispBlockEntity");

		plantFlowers(helper, wispPos, Blocks.OXEYE_DAISY);

		// Verdant needs dandelions; a daisy garden is refused.
		Player player = helper.makeMockPlayer(GameType.SURVIVAL);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(VMItems.VERDANT_CHARM.get()));
		helper.useBlock(wispPos, player);
		helper.assertFalse(be.isAttuning(), "A Verdant Charm should be refused in a gale garden");
		helper.assertTrue(be.isCross(), "Wisp should be cross");

		// A refused wisp stays cross and ignores later offers, so it is replaced rather than
		// offered the Gale charm.
		helper.setBlock(wispPos, Blocks.AIR.defaultBlockState());
		helper.setBlock(wispPos, VMBlocks.WISP.getDefaultState());
		// The old reference points at the removed block entity, so the new one must be fetched
		// before it is used.
		if (!(helper.getBlockEntity(wispPos) instanceof WispBlockEntity freshWisp))
			throw new GameTestAssertException("Expected a WispBlockEntity");

		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(VMItems.GALE_CHARM.get()));
		helper.useBlock(wispPos, player);
		helper.assertTrue(freshWisp.isAttuning(), "Gale Charm should be accepted");

		helper.runAfterDelay(405, () -> {
			helper.assertTrue(freshWisp.getElement() == WispElement.GALE, "Wisp should be Gale");
			helper.succeed();
		});
	}

	/**
	 * The wand carries a wisp between pedestals. Links must mean exactly one
	 * thing each time: a rightclick on a wisp marks it, on a pedestal moves
	 * whatever it holds -- never both at once.
	 */
	@GameTest(template = "gametest/empty_8x6x8")
	public static void wandMovesWisp(GameTestHelper helper) {
		BlockPos wispPos = new BlockPos(1, 1, 3);
		BlockPos emptyPedestal = new BlockPos(6, 1, 3);
		BlockPos charmedPedestal = new BlockPos(3, 1, 1);

		helper.setBlock(wispPos, VMBlocks.WISP.getDefaultState()
				.setValue(HorizontalDirectionalBlock.FACING, Direction.EAST));
		helper.setBlock(emptyPedestal, VMBlocks.WISP_PEDESTAL.getDefaultState()
				.setValue(HorizontalDirectionalBlock.FACING, Direction.NORTH));
		helper.setBlock(charmedPedestal, VMBlocks.WISP_PEDESTAL.getDefaultState());

		if (!(helper.getBlockEntity(wispPos) instanceof WispBlockEntity wisp))
			throw new GameTestAssertException("Expected a WispBlockEntity");
		if (!(helper.getBlockEntity(charmedPedestal) instanceof WispPedestalBlockEntity charmed))
			throw new GameTestAssertException("Expected a WispPedestalBlockEntity");

		wisp.setElement(WispElement.VERDANT);
		charmed.setCharm(new ItemStack(VMItems.WISP_CHARM.get()));

		Player player = helper.makeMockPlayer(GameType.SURVIVAL);
		ItemStack wand = new ItemStack(VMItems.HAZEL_WAND.get());
		player.setItemInHand(InteractionHand.MAIN_HAND, wand);

		// An unlinked wand does nothing to a pedestal.
		helper.useBlock(emptyPedestal, player);
		helper.assertBlock(emptyPedestal, VMBlocks.WISP_PEDESTAL::is, "Unlinked wand should not change a pedestal");

		// Rightclicking the wisp marks it and only marks it.
		helper.useBlock(wispPos, player);
		// The wand stores a world position, while the helper works in test-relative positions, so
		// the wisp position is converted before comparing.
		helper.assertTrue(helper.absolutePos(wispPos).equals(HazelWandItem.getLink(player.getMainHandItem())),
				"Wand should link to the wisp");

		// The "second" rightclick is the pedestal -- it moves, it does not mark.
		helper.useBlock(charmedPedestal, player);
		// The charm set directly on this pedestal counts as occupying it, so the move is
		// cancelled.
		helper.assertBlock(charmedPedestal, VMBlocks.WISP_PEDESTAL::is, "Occupied pedestal must not receive the wisp");
		helper.assertFalse(HazelWandItem.isLinked(player.getMainHandItem()), "An occupied target cancels the move");

		// A second wisp cancels instead of re-linking.
		BlockPos strayWisp = new BlockPos(3, 1, 6);
		helper.setBlock(strayWisp, VMBlocks.WISP.getDefaultState());
		helper.useBlock(wispPos, player);
		helper.assertTrue(HazelWandItem.isLinked(player.getMainHandItem()), "Wand should link again");
		helper.useBlock(strayWisp, player);
		helper.assertFalse(HazelWandItem.isLinked(player.getMainHandItem()), "A second wisp cancels instead of re-linking");

		// Out of reach: the pedestal refuses a source it cannot touch.
		helper.useBlock(wispPos, player);
		// The link is overwritten to a spot 40 blocks north of the wisp to stand for a source out
		// of reach, after the real link was made.
		player.getMainHandItem().set(VMDataComponents.WAND_LINK.get(), helper.absolutePos(wispPos).offset(0, 0, -40));
		helper.useBlock(emptyPedestal, player);
		helper.assertBlock(emptyPedestal, VMBlocks.WISP_PEDESTAL::is, "A far source must not move");

		// Now for real, with the link pointing at the wisp.
		player.getMainHandItem().set(VMDataComponents.WAND_LINK.get(), helper.absolutePos(wispPos));
		helper.useBlock(emptyPedestal, player);

		helper.assertBlock(emptyPedestal, VMBlocks.WISP::is, "Wisp should have moved to the empty pedestal");
		// The wisp placed directly as a block turns into an empty pedestal when it leaves.
		helper.assertBlock(wispPos, VMBlocks.WISP_PEDESTAL::is, "Source should now be an empty pedestal");
		// The moved wisp takes the target pedestal's NORTH facing, not the EAST it had as a
		// source.
		helper.assertBlockProperty(emptyPedestal, HorizontalDirectionalBlock.FACING, Direction.NORTH);

		if (helper.getBlockEntity(emptyPedestal) instanceof WispBlockEntity moved
				&& moved.getElement() == WispElement.VERDANT)
			helper.assertFalse(HazelWandItem.isLinked(player.getMainHandItem()), "Link should clear after a move");
		else
			throw new GameTestAssertException("Moved wisp should still be Verdant");

		helper.succeed();
	}

	/**
	 * The wheel itself: it generates nothing without a wisp, nothing with a
	 * Verdant one, nothing with a Gale one that has nothing to graze, and
	 * turns while a Gale wisp grazes a daisy until the daisy wilts.
	 */
	@GameTest(template = "gametest/empty_8x6x8", timeoutTicks = 400)
	public static void wispWheelGrazes(GameTestHelper helper) {
		BlockPos wheelPos = new BlockPos(3, 1, 3);
		helper.setBlock(wheelPos, VMBlocks.WISP_WHEEL.getDefaultState()
				.setValue(WispWheelBlock.FACING, Direction.UP));

		if (!(helper.getBlockEntity(wheelPos) instanceof WispWheelBlockEntity wheel))
			throw new GameTestAssertException("Expected a WispWheelBlockEntity");

		helper.assertTrue(wheel.getGeneratedSpeed() == 0, "Empty wheel should not turn");

		// A Verdant wisp does not turn the wheel.
		wheel.receiveWisp(WispElement.VERDANT);
		helper.assertTrue(wheel.getGeneratedSpeed() == 0, "A Verdant wisp should not turn the wheel");
		// Emptying the wheel means the next check sees only the Gale wisp.
		wheel.takeWisp();

		// A Gale wisp with nothing within reach to graze.
		wheel.receiveWisp(WispElement.GALE);
		helper.assertTrue(wheel.getGeneratedSpeed() == 0, "Nothing to graze: no turning");

		// A fresh daisy within reach: the wheel finds it and begins its rounds.
		BlockPos daisy = wheelPos.offset(2, 0, 0);
		// Grass underneath gives the flower valid ground, so neighbour updates do not break it.
		helper.setBlock(daisy.below(), Blocks.GRASS_BLOCK.defaultBlockState());
		helper.setBlock(daisy, Blocks.OXEYE_DAISY.defaultBlockState());

		// 15 ticks give the wheel time to find the daisy placed after the wisp.
		helper.runAfterDelay(15, () -> {
			helper.assertTrue(wheel.isRunning(), "Wheel should be running while grazing");
			helper.assertTrue(wheel.getGeneratedSpeed() > 0, "Wheel should generate speed");
			helper.assertBlock(daisy, Blocks.OXEYE_DAISY::equals, "The daisy is still fresh while being grazed");

			// Attach a shaft above and a cogwheel beside to check the
			// rotation propagates.
			helper.setBlock(wheelPos.above(), AllBlocks.SHAFT.getDefaultState()
					.setValue(BlockStateProperties.AXIS, Direction.Axis.Y));
			// The cogwheel sits beside the wheel on the same Y axis, so they mesh and turn in
			// opposite directions. That is why its speed is compared to the negated wheel speed.
			helper.setBlock(wheelPos.offset(1, 0, 0), AllBlocks.COGWHEEL.getDefaultState()
					.setValue(BlockStateProperties.AXIS, Direction.Axis.Y));
		});

		// This runs 25 ticks after the shaft and cog are attached, leaving time for the rotation
		// to propagate.
		helper.runAfterDelay(40, () -> {
			if (!(helper.getBlockEntity(wheelPos.above()) instanceof KineticBlockEntity shaft)
					|| shaft.getSpeed() == 0)
				throw new GameTestAssertException("The shaft above should be turning");
			if (!(helper.getBlockEntity(wheelPos.offset(1, 0, 0)) instanceof KineticBlockEntity cog)
					|| cog.getSpeed() != -wheel.getSpeed())
				throw new GameTestAssertException("A cogwheel beside the wheel should mesh with it (same speed, reversed)");
		});

		// The meal's over: the daisy wilts and remembers itself, the wheel
		// stops for want of provender.
		helper.runAfterDelay(130, () -> {
			helper.assertBlock(daisy, VMBlocks.WILTED_FLOWER::is, "The daisy should have wilted when the meal ended");

			if (!(helper.getBlockEntity(daisy) instanceof WiltedFlowerBlockEntity wilted)
					|| !wilted.getFlower().is(Blocks.OXEYE_DAISY))
				throw new GameTestAssertException("The wilted flower should remember it was a daisy");

			helper.assertFalse(wheel.isRunning(), "With its only flower wilted the wheel should stop");
			helper.succeed();
		});
	}

	/** Bone meal revives a wilted flower at once; a lit bloom lantern revives one over time. */
	@GameTest(template = "gametest/empty_8x6x8", timeoutTicks = 200)
	public static void bloomLanternRevives(GameTestHelper helper) {
		BlockPos lanternPos = new BlockPos(3, 2, 3);
		BlockPos wilted = new BlockPos(5, 1, 3);
		BlockPos reviver = new BlockPos(1, 1, 3);

		// Two dandelions, both wilted: one for the lantern, one for bone meal.
		for (BlockPos pos : new BlockPos[] {wilted, reviver}) {
			helper.setBlock(pos.below(), Blocks.GRASS_BLOCK.defaultBlockState());
			helper.setBlock(pos, Blocks.DANDELION.defaultBlockState());
			// Both flowers are wilted directly, before the lantern exists, with the lantern's
			// centre as the grazing origin.
			Wilting.graze(helper.getLevel(), helper.absolutePos(pos), Vec3.atCenterOf(helper.absolutePos(lanternPos)), WiltedFlowerBlockEntity.RECOVER_TICKS);
			helper.assertBlock(pos, VMBlocks.WILTED_FLOWER::is, "Flower should be wilted");
		}

		// Bone meal on the wilted dandelion: it springs back where it stands.
		Player player = helper.makeMockPlayer(GameType.SURVIVAL);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BONE_MEAL));
		helper.useBlock(reviver, player);
		// A plain dandelion block here means bone meal restored it without waiting.
		helper.assertBlock(reviver, Blocks.DANDELION::equals, "Bone meal should revive the flower at once");

		// A living dandelion for the lantern to feed on, then the lantern.
		BlockPos tended = new BlockPos(3, 1, 5);
		helper.setBlock(tended.below(), Blocks.GRASS_BLOCK.defaultBlockState());
		helper.setBlock(tended, Blocks.DANDELION.defaultBlockState());
		helper.setBlock(lanternPos, VMBlocks.BLOOM_LANTERN.getDefaultState());

		if (!(helper.getBlockEntity(lanternPos) instanceof BloomLanternBlockEntity lantern))
			throw new GameTestAssertException("Expected a BloomLanternBlockEntity");

		// Unlit until a wisp is sown in it.
		helper.runAfterDelay(30, () -> {
			helper.assertBlock(wilted, VMBlocks.WILTED_FLOWER::is, "An empty lantern should not revive anything");
			lantern.receiveWisp(WispElement.VERDANT);
		});

		// With a wisp it feeds on the living dandelion and revives the wilted one.
		helper.runAfterDelay(90, () -> {
			helper.assertTrue(lantern.isRunning(), "The lantern should be feeding on the dandelion");
			helper.assertBlock(wilted, Blocks.DANDELION::equals, "The lantern should have revived the flower");
			helper.succeed();
		});
	}

	/** Plants eight flowers on grass around the given position. */
	private static void plantFlowers(GameTestHelper helper, BlockPos centre, Block flower) {
		// The spots are two blocks out on each axis and each diagonal, so none touch the centre.
		// Around (3, 1, 3) they span x and z 1 to 5, inside the 8x8 template. The first three
		// entries are the ones the interruption test clears.
		int[][] offsets = {{2,0},{-2,0},{0,2},{0,-2},{2,2},{-2,-2},{2,-2},{-2,2}};

		for (int[] offset : offsets) {
			BlockPos pos = centre.offset(offset[0], 0, offset[1]);
			helper.setBlock(pos.below(), Blocks.GRASS_BLOCK.defaultBlockState());
			helper.setBlock(pos, flower.defaultBlockState());
		}
	}
}
