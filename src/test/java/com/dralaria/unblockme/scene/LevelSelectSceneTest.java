/*
 * Checks the level-select boxes: their stars follow the saved counts and their digits show their
 * number. It also checks that tapping a box opens that level and that home returns to the menu.
 */
package com.dralaria.unblockme.scene;

import static org.junit.Assert.assertEquals;

import com.dralaria.unblockme.PlayerTestCase;
import com.dralaria.unblockme.common.Utility;
import com.dralaria.unblockme.manager.TextureManager;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;

public class LevelSelectSceneTest extends PlayerTestCase {

	@Test
	public void boxesShowTheirNumberAndSavedStarsAndOpenTheirLevel() {
		openMenu();
		// The star count is saved before level select opens, so the boxes are built with it.
		unblockMe.getDataManager().setStar(8, 2);
		tap(512, 320);
		TextureManager textures = unblockMe.getTextureManager();
		// Box 8 is in row 2, column 2 at (240, 220); box 12 ends that row at (800, 220).
		assertEquals(2, count(scene(), textures.levelStarFilledRegion, 240, 220, 380, 330));
		assertEquals(1, count(scene(), textures.levelStarSimpleRegion, 240, 220, 380, 330));
		// Box 1 has no saved stars and so shows no filled ones.
		assertEquals(0, count(scene(), textures.levelStarFilledRegion, 100, 110, 240, 220));
		assertEquals("8", digits(240, 220));
		assertEquals("12", digits(800, 220));

		// (300, 268) lies inside box 8, which spans 240 to 380 and 220 to 330.
		tap(300, 268);
		assertEquals(8, Utility.levelId);
		assertEquals(3, sceneId());
	}

	@Test
	public void homeOpensTheMenu() {
		openMenu();
		tap(512, 320);
		tap(40, 40);
		assertEquals(1, sceneId());
	}

	/**
	 * Joins, in child order, the tile indexes of the animated sprites whose corner lies in the 140
	 * by 110 box at (x, y), so box 12 gives "1" then "2".
	 */
	private String digits(float x, float y) {
		String digits = "";
		for (int i = 0; i < scene().getChildCount(); i++) {
			if (scene().getChild(i) instanceof AnimatedSprite && scene().getChild(i).getX() >= x && scene().getChild(i).getX() < x + 140
					&& scene().getChild(i).getY() >= y && scene().getChild(i).getY() < y + 110) {
				digits += ((AnimatedSprite) scene().getChild(i)).getCurrentTileIndex();
			}
		}
		return digits;
	}
}
