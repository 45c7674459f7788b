/*
 * Plain stand-in for AndEngine GLES1 (no registry serves it): there is no GL here, so dithering
 * changes nothing.
 */
package org.anddev.andengine.opengl.util;

import javax.microedition.khronos.opengles.GL10;

public class GLHelper {
	public static void enableDither(final GL10 pGL) {
	}
}
