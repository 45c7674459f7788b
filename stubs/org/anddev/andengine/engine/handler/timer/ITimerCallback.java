/*
 * Plain stand-in for AndEngine GLES1 (no registry serves it): called when a timer's time has passed.
 */
package org.anddev.andengine.engine.handler.timer;

public interface ITimerCallback {
	public void onTimePassed(final TimerHandler pTimerHandler);
}
