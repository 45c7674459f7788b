/*
 * Checks the menu's buttons: play at (512, 320) opens level select and stops the menu track, and
 * how-to-play is at (512, 440). It also checks the sound toggle at (50, 50), whose saved state
 * must hold over a restart of the activity.
 */
package com.dralaria.unblockme.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dralaria.unblockme.PlayerTestCase;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;

public class MenuSceneTest extends PlayerTestCase {

	@Test
	public void playOpensLevelSelectAndHowToPlayTheInstructions() {
		openMenu();
		tap(512, 320);
		assertEquals(2, sceneId());
		assertFalse(unblockMe.getAudioManager().menuSceneMusic.isPlaying());
		back();
		tap(512, 440);
		assertEquals(5, sceneId());
	}

	@Test
	public void soundToggleIsSavedForTheNextStart() {
		openMenu();
		Music music = unblockMe.getAudioManager().menuSceneMusic;
		tap(50, 50);
		// Tile 1 shows sound off and tile 0 sound on, as the music and the saved value agree.
		assertEquals(1, soundToggle().getCurrentTileIndex());
		assertFalse(music.isPlaying());
		assertFalse(unblockMe.getDataManager().getSoundValue());
		tap(50, 50);
		assertEquals(0, soundToggle().getCurrentTileIndex());
		assertTrue(music.isPlaying());
		assertTrue(unblockMe.getDataManager().getSoundValue());
		tap(50, 50);
		// The third tap leaves sound off before the activity is torn down, so the new activity
		// must read the saved off value.
		controller.pause().stop().destroy();

		openMenu();
		assertEquals(1, soundToggle().getCurrentTileIndex());
		assertFalse(unblockMe.getAudioManager().menuSceneMusic.isPlaying());
	}

	private AnimatedSprite soundToggle() {
		// The first animated sprite among the menu's children is taken as the toggle.
		for (int i = 0;; i++) {
			if (scene().getChild(i) instanceof AnimatedSprite) {
				return (AnimatedSprite) scene().getChild(i);
			}
		}
	}
}
