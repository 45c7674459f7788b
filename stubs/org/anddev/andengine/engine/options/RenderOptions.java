/*
 * Plain stand-in for AndEngine GLES1 (no registry serves it): there is no renderer here, so render
 * options change nothing.
 */
package org.anddev.andengine.engine.options;

public class RenderOptions {
	public RenderOptions disableExtensionVertexBufferObjects() {
		return this;
	}
}
