/*
 * Plain stand-in for AndEngine GLES1 (no registry serves it): texture filtering, which only a
 * renderer would apply.
 */
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

	private TextureOptions() {
	}
}
