/*
 * Plain stand-in for AndEngine GLES1 (no registry serves it): kept by its entity, not played, as
 * nothing animates here.
 */
package org.anddev.andengine.entity.modifier;

public class MoveXModifier implements IEntityModifier {
	public MoveXModifier(final float pDuration, final float pFromX, final float pToX) {
	}
}
