/*
 * Plain stand-in for AndEngine GLES1 (no registry serves it): logs errors.
 */
package org.anddev.andengine.util;

import android.util.Log;

public class Debug {
	public static void e(final Throwable pThrowable) {
		Log.e("AndEngine", "", pThrowable);
	}
}
