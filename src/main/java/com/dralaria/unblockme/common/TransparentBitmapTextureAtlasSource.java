package com.dralaria.unblockme.common;

import android.graphics.Bitmap;

import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * A fully transparent source of the given size, laid under an atlas so that no leftover data shows.
 */
public class TransparentBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
	private final int width;
	private final int height;

	public TransparentBitmapTextureAtlasSource(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	/**
	 * A new bitmap is all transparent pixels.
	 */
	@Override
	public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {
		// Width or height of zero or less makes createBitmap throw an IllegalArgumentException;
		// the atlas passes in the config.
		return Bitmap.createBitmap(width, height, pBitmapConfig);
	}
}
