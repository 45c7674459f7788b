/*
 * Plain stand-in for AndEngine GLES1 (no registry serves it): a short sound; no device plays it here.
 */
package org.anddev.andengine.audio.sound;

public class Sound {
	/**
	 * Does nothing; AndEngine's Sound plays through a SoundPool.
	 */
	public void play() {
	}
}
