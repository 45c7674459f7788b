/*
 * Loads three background music tracks and two sound effects from the sound/ asset folder once, at
 * construction, and exposes them as public fields for other code to play. If any load throws, its
 * stack trace is printed and the rest of the try block is skipped, so that field and every later
 * one stay null.
 */
package com.dralaria.unblockme.manager;

import com.dralaria.unblockme.UnblockMe;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;

public class AudioManager {
	public Sound clickSound;
	public Music menuSceneMusic;
	public Music gamePlayMusic;
	public Music levelSelectionMusic;
	public Sound completeSound;
	
	public AudioManager(UnblockMe unblockMe) {
		// Both base paths are static factory state and are set before the create calls, because
		// each file name below is resolved against them.
		MusicFactory.setAssetBasePath("sound/");
		SoundFactory.setAssetBasePath("sound/");
		try {
			this.gamePlayMusic =  MusicFactory.createMusicFromAsset(unblockMe.getEngine().getMusicManager(), unblockMe, "Game_Scene.mp3");
			this.levelSelectionMusic = MusicFactory.createMusicFromAsset(unblockMe.getEngine().getMusicManager(), unblockMe, "Level_Selection.mp3");
			this.menuSceneMusic = MusicFactory.createMusicFromAsset(unblockMe.getEngine().getMusicManager(), unblockMe, "MenuBG.mp3");
			this.clickSound = SoundFactory.createSoundFromAsset(unblockMe.getSoundManager(), unblockMe, "button_click.mp3");
			this.completeSound = SoundFactory.createSoundFromAsset(unblockMe.getSoundManager(), unblockMe, "complete_Screen.mp3");
		} catch (final IllegalStateException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}
}
