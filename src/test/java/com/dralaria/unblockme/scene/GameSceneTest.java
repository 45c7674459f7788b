/*
 * Plays levels 1 and 2 by dragging blocks and tapping corner buttons, and checks where blocks
 * settle and what the move counter reads. Undo is at (40, 560), redo at (984, 560), restart at
 * (984, 40) and level select at (40, 40).
 */
package com.dralaria.unblockme.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.dralaria.unblockme.PlayerTestCase;
import com.dralaria.unblockme.common.Utility;
import com.dralaria.unblockme.objects.Block;

import org.anddev.andengine.entity.scene.Scene;
import org.junit.Test;

/** Level 1: red (265, 219), blue standing (516, 135), green lying (432, 388), yellow standing (690, 303). */
public class GameSceneTest extends PlayerTestCase {

	@Test
	public void blockMovesAlongItsAxisStopsAtABlockAndCountsRealMoves() {
		openLevel(1);
		assertEquals(3, sceneId());
		Block blue = blocks().get(1);
		assertEquals(4, blocks().size());
		assertEquals(516, blue.getX(), 0);
		assertEquals(135, blue.getY(), 0);

		// Down and sideways: it keeps its column and stops above the green block, one row lower.
		drag(blue, 50, 200);
		assertEquals(516, blue.getX(), 0);
		assertEquals(219, blue.getY(), 0);
		assertEquals("Moves : 1", moves());

		// A release where it started is no move.
		drag(blue, 0, 30);
		assertEquals(219, blue.getY(), 0);
		// A release at 219 - 30 = 189 is 30 from 219 and 54 from 135, so the block snaps back to
		// 219.
		drag(blue, 0, -30);
		assertEquals(219, blue.getY(), 0);
		assertEquals("Moves : 1", moves());

		// A lying block snaps to the nearest column line.
		Block green = blocks().get(2);
		// The release at 432 + 60 = 492 is 24 from the 516 line and 60 from 432, so the block
		// snaps to 516.
		drag(green, 60, 0);
		assertEquals(516, green.getX(), 0);
		assertEquals(388, green.getY(), 0);
		assertEquals("Moves : 2", moves());
	}

	@Test
	public void undoAndRedoStepTheLastMovedBlock() {
		openLevel(1);
		Block blue = blocks().get(1);
		// An undo with no move made leaves the blocks and the counter as they are.
		tap(40, 560);
		assertEquals(135, blue.getY(), 0);
		assertEquals("Moves : 0", moves());

		drag(blue, 0, -85);
		assertEquals(50, blue.getY(), 0);
		assertEquals("Moves : 1", moves());
		tap(40, 560);
		assertEquals(135, blue.getY(), 0);
		assertEquals("Moves : 0", moves());
		tap(984, 560);
		assertEquals(50, blue.getY(), 0);
		assertEquals("Moves : 1", moves());
		// A second redo changes nothing, since only one move was undone.
		tap(984, 560);
		assertEquals(50, blue.getY(), 0);
		assertEquals("Moves : 1", moves());

		// A new move after an undo leaves nothing to redo.
		tap(40, 560);
		drag(blue, 0, 85);
		assertEquals(219, blue.getY(), 0);
		tap(984, 560);
		assertEquals(219, blue.getY(), 0);
		assertEquals("Moves : 1", moves());
	}

	@Test
	public void afterUndoOrRedoTheNextMoveCountsFromWhereTheBlockStands() {
		openLevel(1);
		Block blue = blocks().get(1);
		drag(blue, 0, -85);
		tap(40, 560);
		drag(blue, 0, -85);
		assertEquals(50, blue.getY(), 0);
		assertEquals("Moves : 1", moves());
		tap(40, 560);
		assertEquals(135, blue.getY(), 0);
		assertEquals("Moves : 0", moves());

		tap(984, 560);
		// The redone block stands at 50, so this drag lands on 135 as a second move, and the undo
		// after it returns to 50, not to the place before the redo.
		drag(blue, 0, 85);
		assertEquals(135, blue.getY(), 0);
		assertEquals("Moves : 2", moves());
		tap(40, 560);
		assertEquals(50, blue.getY(), 0);
		assertEquals("Moves : 1", moves());
	}

	@Test
	public void restartReloadsTheLevelAndBackOpensLevelSelect() {
		openLevel(2);
		Scene game = scene();
		drag(blocks().get(4), 0, -85);
		assertEquals("Moves : 1", moves());

		// Restart builds a new game scene for the same level id, with block 4 back at 135 and the
		// counter at 0.
		tap(984, 40);
		assertNotSame(game, scene());
		assertEquals(3, sceneId());
		assertEquals(2, Utility.levelId);
		assertEquals(135, blocks().get(4).getY(), 0);
		assertEquals("Moves : 0", moves());

		tap(40, 40);
		assertEquals(2, sceneId());
	}
}
