/*
 * Opens how-to-play from the menu and checks its ten instruction pages: each shows alone for 3.5 s
 * of looper time before the next, and the menu follows the tenth. Home at (40, 40) leaves at once.
 */
package com.dralaria.unblockme.scene;

import static org.junit.Assert.assertEquals;

import com.dralaria.unblockme.PlayerTestCase;
import com.dralaria.unblockme.manager.TextureManager;

import org.junit.Test;

public class HowToPlaySceneTest extends PlayerTestCase {

	@Test
	public void pagesFollowEveryThreeAndAHalfSecondsThenTheMenu() {
		openMenu();
		tap(512, 440);
		TextureManager textures = unblockMe.getTextureManager();
		idle(100);
		for (int page = 1; page <= 10; page++) {
			assertEquals(5, sceneId());
			assertEquals(1, count(scene(), textures.instructionRegionList.get(page - 1), 0, 0, 1024, 600));
			if (page < 10) {
				assertEquals(0, count(scene(), textures.instructionRegionList.get(page), 0, 0, 1024, 600));
			}
			idle(3500);
		}
		assertEquals(1, sceneId());
	}

	@Test
	public void homeOpensTheMenuAtOnce() {
		openMenu();
		tap(512, 440);
		tap(40, 40);
		assertEquals(1, sceneId());
	}
}
