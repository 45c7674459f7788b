/*
 * Plain stand-in for AndEngine GLES1 (no registry serves it): the engine's sound manager; nothing is
 * heard here.
 */
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
