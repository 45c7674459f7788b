/*
 * Plain stand-in for AndEngine GLES1 (no registry serves it): the engine's music manager; nothing is
 * heard here.
 */
package org.anddev.andengine.audio.music;

public class MusicManager {
}
