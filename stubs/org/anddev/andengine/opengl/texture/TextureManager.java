/*
 * Plain stand-in for AndEngine GLES1 (no registry serves it): the renderer would upload the loaded
 * atlases; there is none here.
 */
package org.anddev.andengine.opengl.texture;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {
	public void loadTexture(final BitmapTextureAtlas pTexture) {
	}
}
