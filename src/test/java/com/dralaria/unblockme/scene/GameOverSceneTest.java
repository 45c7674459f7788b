/*
 * Plays levels 1 and 24 to the end and checks the game-over overlay, scene id 4, shown as a child
 * of the game scene. It checks the overlay's filled and empty stars, its label for 3, 2 or 1
 * stars, the saved rating, and its buttons: (382, 400) to level select, (512, 340) to replay and
 * (702, 400) to the next level.
 */
package com.dralaria.unblockme.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dralaria.unblockme.PlayerTestCase;
import com.dralaria.unblockme.common.Utility;
import com.dralaria.unblockme.manager.TextureManager;
import com.dralaria.unblockme.objects.Block;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;

public class GameOverSceneTest extends PlayerTestCase {

	@Test
	public void finishingRatesSavesAndLevelSelectShowsTheStars() {
		openLevel(1);
		finishLevelOne();
		// Two moves is the fewest possible here and is rated three stars with the awesome label.
		assertOverlay(3, unblockMe.getTextureManager().awesomeRegion);
		assertEquals(3, unblockMe.getDataManager().getStar(1));

		tap(382, 400);
		assertEquals(2, sceneId());
		// Level 1's box spans (100, 110) to (240, 220) on level select and must hold three filled
		// stars.
		assertEquals(3, count(scene(), unblockMe.getTextureManager().levelStarFilledRegion, 100, 110, 240, 220));
	}

	@Test
	public void starsFollowStarDataAndOnlyABetterRatingIsSaved() {
		openLevel(1);
		// Three green moves plus the two of finishLevelOne make 5 moves, rated 2 stars; the replay
		// takes 5 + 2 = 7 moves for 1 star, yet the saved count stays 2.
		greenToAndFro(3);
		finishLevelOne();
		assertOverlay(2, unblockMe.getTextureManager().greatRegion);
		assertEquals(2, unblockMe.getDataManager().getStar(1));

		tap(512, 340);
		assertEquals(1, Utility.levelId);
		assertEquals("Moves : 0", moves());
		greenToAndFro(5);
		finishLevelOne();
		assertOverlay(1, unblockMe.getTextureManager().goodRegion);
		assertEquals(2, unblockMe.getDataManager().getStar(1));
	}

	@Test
	public void nextOpensTheFollowingLevel() {
		openLevel(1);
		finishLevelOne();
		tap(702, 400);
		assertEquals(3, sceneId());
		assertFalse(scene().hasChildScene());
		assertEquals(2, Utility.levelId);
		assertEquals(7, blocks().size());
	}

	@Test
	public void theLastLevelOffersNoNext() {
		openLevel(24);
		// Each pair is a block index in level-file order and a shift in cells of 85 units along
		// that block's own axis.
		int[][] solution = { { 0, -1 }, { 6, -1 }, { 1, -1 }, { 5, 2 }, { 9, -1 }, { 7, -1 }, { 2, -1 }, { 10, 2 }, { 8, 2 }, { 3, 2 }, { 4, 2 },
				{ 6, -2 }, { 0, 1 }, { 11, -1 }, { 7, -1 }, { 2, -1 }, { 5, 1 }, { 0, 2 }, { 6, 2 }, { 3, -1 }, { 4, -1 }, { 8, -2 } };
		for (int[] move : solution) {
			Block block = blocks().get(move[0]);
			drag(block, block.isVertical() ? 0 : 85 * move[1], block.isVertical() ? 85 * move[1] : 0);
		}
		// The last drag takes the red block out through the exit.
		drag(blocks().get(0), 300, 0);
		assertOverlay(3, unblockMe.getTextureManager().awesomeRegion);

		// Next on the last level keeps the overlay and level 24, so only the level-select button
		// leaves it.
		tap(702, 400);
		assertTrue(scene().hasChildScene());
		assertEquals(24, Utility.levelId);
		tap(382, 400);
		assertEquals(2, sceneId());
	}

	/** Slides the green block right and left, one move each. */
	private void greenToAndFro(int moves) {
		for (int i = 0; i < moves; i++) {
			// Even steps move 84 right and odd steps move back, so three moves leave the green
			// block one column right of where it began.
			drag(blocks().get(2), i % 2 == 0 ? 84 : -84, 0);
		}
	}

	private void assertOverlay(int stars, TextureRegion label) {
		TextureManager textures = unblockMe.getTextureManager();
		assertTrue(scene().hasChildScene());
		Scene overlay = scene().getChildScene();
		// The stars are counted over the whole 1024 by 600 screen, and the label is looked for
		// inside the overlay's child at index 1.
		assertEquals(4, overlay.getUserData());
		assertEquals(stars, count(overlay, textures.starFilledRegion, 0, 0, 1024, 600));
		assertEquals(3 - stars, count(overlay, textures.starSimpleRegion, 0, 0, 1024, 600));
		assertEquals(1, count(overlay.getChild(1), label, 0, 0, 1024, 600));
	}
}
