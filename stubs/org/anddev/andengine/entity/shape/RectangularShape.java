/*
 * Plain stand-in for AndEngine GLES1 (no registry serves it): an entity with a size, which is a touch
 * area over its rectangle and collides with the rectangles it overlaps.
 */
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public class RectangularShape extends Entity implements Scene.ITouchArea {
	private final float mWidth;
	private final float mHeight;

	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		return pX >= this.getX() && pX <= this.getX() + this.mWidth && pY >= this.getY() && pY <= this.getY() + this.mHeight;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	/**
	 * Compares unrotated, unscaled rectangles, unlike AndEngine, which tests the transformed
	 * shapes.
	 */
	public boolean collidesWith(final RectangularShape pOtherShape) {
		return this.getX() < pOtherShape.getX() + pOtherShape.getWidth() && pOtherShape.getX() < this.getX() + this.mWidth
				&& this.getY() < pOtherShape.getY() + pOtherShape.getHeight() && pOtherShape.getY() < this.getY() + this.mHeight;
	}
}
