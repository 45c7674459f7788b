/*
 * Plain stand-in for AndEngine GLES1 (no registry serves it): called on every update of the entity
 * it is registered on.
 */
package org.anddev.andengine.engine.handler;

/**
 * AndEngine's interface also declares reset().
 */
public interface IUpdateHandler {
	public void onUpdate(final float pSecondsElapsed);
}
