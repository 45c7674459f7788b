/*
 * Checks the activity as a whole. It covers the timed switch from loading to menu with first-run
 * data. It checks that back steps up one scene at a time and finally ends the activity, and which
 * track plays as back and pause/resume change scenes. Scene ids are each scene's user data: the
 * tests expect 0 loading, 1 menu, 2 level select and 3 game.
 */
package com.dralaria.unblockme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dralaria.unblockme.manager.AudioManager;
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
		// The loading scene is still shown at 1900 ms and the menu by 2100 ms, so the switch is
		// expected between the two.
		idle(1900);
		assertEquals(0, sceneId());
		idle(200);
		assertTrue(scene() instanceof MenuScene);
		assertEquals(1, sceneId());
		DataManager dataManager = unblockMe.getDataManager();
		// A first run has no stars for any of the 24 levels and has sound on.
		for (int level = 1; level <= 24; level++) {
			assertEquals(0, dataManager.getStar(level));
		}
		assertTrue(dataManager.getSoundValue());
		assertTrue(unblockMe.getAudioManager().menuSceneMusic.isPlaying());
	}

	@Test
	public void backGoesOneStepUp() {
		openLevel(1);
		back();
		assertEquals(2, sceneId());
		back();
		assertEquals(1, sceneId());
		// The tap at (512, 440) opens how-to-play, and back from it must land on the menu.
		tap(512, 440);
		back();
		assertEquals(1, sceneId());
		tap(512, 320);
		tap(160, 158);
		// Finishing level 1 puts the game-over overlay on the game scene as a child scene, and
		// back from there goes to level select, not to the game.
		finishLevelOne();
		assertTrue(scene().hasChildScene());
		back();
		assertEquals(2, sceneId());
		// From level select one back reaches the menu, and only the back from the menu ends the
		// activity.
		back();
		assertFalse(unblockMe.isFinishing());
		back();
		assertTrue(unblockMe.isFinishing());
	}

	@Test
	public void backPausesTheTrackOfTheSceneItLeaves() {
		openLevel(1);
		AudioManager audio = unblockMe.getAudioManager();
		back();
		assertFalse(audio.gamePlayMusic.isPlaying());
		assertTrue(audio.levelSelectionMusic.isPlaying());
		back();
		assertFalse(audio.levelSelectionMusic.isPlaying());
		assertTrue(audio.menuSceneMusic.isPlaying());
		tap(512, 440);
		back();
		assertTrue(audio.menuSceneMusic.isPlaying());
		tap(512, 320);
		tap(160, 158);
		finishLevelOne();
		back();
		assertFalse(audio.gamePlayMusic.isPlaying());
		assertTrue(audio.levelSelectionMusic.isPlaying());
	}

	@Test
	public void resumePlaysTheTrackOfTheSceneShown() {
		openMenu();
		AudioManager audio = unblockMe.getAudioManager();
		// Pausing stops the shown scene's track, and resuming restarts that track alone, not the
		// one of a scene left earlier.
		controller.pause();
		assertFalse(audio.menuSceneMusic.isPlaying());
		controller.resume();
		assertTrue(audio.menuSceneMusic.isPlaying());
		tap(512, 320);
		controller.pause();
		assertFalse(audio.levelSelectionMusic.isPlaying());
		controller.resume();
		assertTrue(audio.levelSelectionMusic.isPlaying());
		assertFalse(audio.menuSceneMusic.isPlaying());
		tap(160, 158);
		controller.pause();
		assertFalse(audio.gamePlayMusic.isPlaying());
		controller.resume();
		assertTrue(audio.gamePlayMusic.isPlaying());
		assertFalse(audio.levelSelectionMusic.isPlaying());
	}
}
