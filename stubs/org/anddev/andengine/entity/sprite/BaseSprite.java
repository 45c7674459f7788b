/*
 * Plain stand-in for AndEngine GLES1 (no registry serves it): what Sprite and AnimatedSprite share.
 * Nothing is drawn here, so flipping and the draw hook change nothing.
 */
package org.anddev.andengine.entity.sprite;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.shape.RectangularShape;

public class BaseSprite extends RectangularShape {
	public BaseSprite(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setFlippedHorizontal(final boolean pFlippedHorizontal) {
	}

	protected void onInitDraw(final GL10 pGL) {
	}
}
