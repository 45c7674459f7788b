/*
 * Plain stand-in for AndEngine GLES1 (no registry serves it): the view is not letterboxed here, so
 * the policy only stands in the engine options.
 */
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
