/*
 * Plain stand-in for AndEngine GLES1 (no registry serves it): holds the pixel formats an atlas may
 * take.
 */
package org.anddev.andengine.opengl.texture.bitmap;

public class BitmapTexture {
	public enum BitmapTextureFormat {
		RGBA_8888
	}
}
