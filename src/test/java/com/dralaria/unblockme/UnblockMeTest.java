package com.dralaria.unblockme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dralaria.unblockme.manager.DataManager;
import com.dralaria.unblockme.scene.LoadingScene;
import com.dralaria.unblockme.scene.MenuScene;

import org.junit.Test;

public class UnblockMeTest extends PlayerTestCase {

	@Test
	public void startShowsLoadingThenMenuWithFirstRunData() {
		start();
		assertTrue(scene() instanceof LoadingScene);
		assertEquals(0, sceneId());
		idle(1900);
		assertEquals(0, sceneId());
		idle(200);
		assertTrue(scene() instanceof MenuScene);
		assertEquals(1, sceneId());
		DataManager dataManager = unblockMe.getDataManager();
		for (int level = 1; level <= 24; level++) {
			assertEquals(0, dataManager.getStar(level));
		}
		assertTrue(dataManager.getSoundValue());
		assertTrue(unblockMe.getAudioManager().menuSceneMusic.isPlaying());
	}
}
