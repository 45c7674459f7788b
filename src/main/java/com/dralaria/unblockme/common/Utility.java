/*
 * Loads textures and fonts from assets and holds game-wide state in static fields. Each loader
 * makes its own atlas, registers it with the engine's texture manager and returns the region or
 * font, so the engine must already exist. The music flags link the activity's onPause and
 * onResume.
 */
package com.dralaria.unblockme.common;

import android.graphics.Typeface;

import com.dralaria.unblockme.UnblockMe;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.bitmap.BitmapTexture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Utility {
	/**
	 * The image is cut into numberOfCol by numberOfRow equal tiles, and the wid by hid atlas must
	 * be at least the image's size. For example, a 400 by 100 image with 4 columns and 1 row gives
	 * four 100 by 100 tiles.
	 */
	public static TiledTextureRegion loadTiledTexture(int wid,int hid,int numberOfCol,int numberOfRow,String path,UnblockMe unblockMe)
	{
		BitmapTextureAtlas  bitmapTextureAtlas=new BitmapTextureAtlas(wid, hid, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		unblockMe.getEngine().getTextureManager().loadTexture(bitmapTextureAtlas);
		// A transparent source covering the whole atlas is placed at the origin before the asset,
		// so atlas space the image leaves uncovered stays transparent.
		BitmapTextureAtlasTextureRegionFactory.createFromSource(bitmapTextureAtlas,new TransparentBitmapTextureAtlasSource(wid,hid),0, 0);
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bitmapTextureAtlas,unblockMe, path, 0,0,numberOfCol, numberOfRow);
	}

	public static TextureRegion loadTexture(int wid,int hid,String path,UnblockMe unblockMe)
	{
		BitmapTextureAtlas  bitmapTextureAtlas=new BitmapTextureAtlas(wid, hid, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		unblockMe.getEngine().getTextureManager().loadTexture(bitmapTextureAtlas);
		BitmapTextureAtlasTextureRegionFactory.createFromSource(bitmapTextureAtlas,new TransparentBitmapTextureAtlasSource(wid,hid),0, 0);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlas,unblockMe, path, 0,0);
	}
	public static Font loadFont(int fontSize, int fontColor, UnblockMe unblockMe)
	{
		// Glyphs are drawn into this fixed 256 by 256 atlas, which bounds the font size and the
		// number of glyphs that fit.
		BitmapTextureAtlas mFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Font mFont = new Font(mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), fontSize, true, fontColor);
		unblockMe.getEngine().getTextureManager().loadTexture(mFontTexture);
		BitmapTextureAtlasTextureRegionFactory.createFromSource(mFontTexture,new TransparentBitmapTextureAtlasSource(256,256),0, 0);
		unblockMe.getEngine().getFontManager().loadFont(mFont);
		return mFont;
	}
	public static Font loadCustomFont(int fontSize, int fontColor,String path, UnblockMe unblockMe)
	{
		BitmapTextureAtlas mFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Font mFont=FontFactory.createFromAsset(mFontTexture, unblockMe, path, fontSize, true, fontColor);
		unblockMe.getEngine().getTextureManager().loadTexture(mFontTexture);
		BitmapTextureAtlasTextureRegionFactory.createFromSource(mFontTexture,new TransparentBitmapTextureAtlasSource(256,256),0, 0);
		unblockMe.getEngine().getFontManager().loadFont(mFont);
		return mFont;
	}
	public static int levelId=1;
	public static boolean winFlag=false;
	public static boolean flagOutside=false;
	/**
	 * While this is false, the activity neither saves nor restores music on pause and resume.
	 */
	public static boolean flagSound=true;	
	/**
	 * These stay true except between a pause and the next resume, when at most one is false and
	 * names the track to restart.
	 */
	public static boolean isGamePlayMusic=true;
    public static boolean isMenuMusic=true;
    public static boolean isLevelSelectMusic=true;

}
