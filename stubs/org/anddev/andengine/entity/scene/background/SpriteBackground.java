/*
 * Plain stand-in for AndEngine GLES1 (no registry serves it): the sprite a scene is drawn over;
 * nothing is drawn here.
 */
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.entity.sprite.BaseSprite;

public class SpriteBackground {
	private final BaseSprite mSprite;

	public SpriteBackground(final BaseSprite pSprite) {
		this.mSprite = pSprite;
	}
}
