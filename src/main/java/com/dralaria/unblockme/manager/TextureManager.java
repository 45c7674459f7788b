/*
 * Loads the bitmap texture regions each screen needs, one method per screen, into public fields
 * that other classes read to build sprites. Each load method first sets the static asset base path
 * of BitmapTextureAtlasTextureRegionFactory to one folder. It then passes each file path, relative
 * to that folder, with two sizes to Utility.loadTexture or Utility.loadTiledTexture. Because the
 * base path is shared static state, it must be set before the loads that follow it, and the last
 * method called decides the folder for any later factory call.
 */
package com.dralaria.unblockme.manager;

import com.dralaria.unblockme.UnblockMe;
import com.dralaria.unblockme.common.Utility;

import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class TextureManager {
	/**
	 * Each public region below stays null until the load method for its screen runs, for example
	 * menuBgRegion only after loadMenuTexture, so a screen must load its textures before reading
	 * these fields.
	 */
	public TextureRegion menuBgRegion;
	public TextureRegion loadingBgRegion;
	public TextureRegion btnHowToPlayRegion;
	public TextureRegion btnPlay;
	public TiledTextureRegion btnSoundTiledTextureRegion;
	public TextureRegion goodRegion;
	public TextureRegion greatRegion;
	/**
	 * Held only to be passed to Utility on every load; the constructor does no loading itself.
	 */
	private UnblockMe unblockMe = null;
	public TextureRegion gridRegion;
	public TextureRegion blueBlockRegion;
	public TextureRegion yellowBlockRegion;
	public TextureRegion greenBlockRegion;
	public TextureRegion redBlockRegion;
	public TextureRegion purpleBlockRegion;
	public TextureRegion greyArrowRegion;
	public TextureRegion boxRegion;
	public TextureRegion gameBgRegion;
	public TextureRegion btnUndoRegion;
	public TextureRegion btnHomeRegion;
	public TextureRegion levelBoxRegion;
	public TextureRegion levelStarFilledRegion;
	public TextureRegion levelStarSimpleRegion;
	public TextureRegion levelSelectionTitleRegion;
	public TiledTextureRegion numberTiledTextureRegion;
	public TextureRegion btnBackTextRegion;
	public TextureRegion btnNextTextRegion;
	public TextureRegion awesomeRegion;
	public TextureRegion levelCompleteBgRegion;
	public TextureRegion starFilledRegion;
	public TextureRegion starSimpleRegion;
	public TextureRegion btnNextRegion;
	public TextureRegion btnRestartRegion;
	public TextureRegion btnBackRegion;
	public TextureRegion starRegion;
	public ArrayList<TextureRegion> instructionRegionList;
	public TextureRegion showLevelRegion;
	
	
	public TextureManager(UnblockMe unblockMe) {
		this.unblockMe = unblockMe;
	}
	
	/**
	 * Regions for the play screen, read from game/: background, board, grid, the five colored
	 * blocks, arrow, undo button, star and level banner. Calling it again loads fresh regions and
	 * overwrites each field.
	 */
	public void loadGameTexture(){
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("game/");
		this.gameBgRegion = Utility.loadTexture(1024, 1024, "bg/bg.png", unblockMe);
		this.boxRegion = Utility.loadTexture(1024, 1024, "objects/box.png", unblockMe);
		// Blue and yellow blocks take the sizes 128 by 256, while green, purple and red take 256
		// by 128, so the size pair is swapped between the two groups.
		this.blueBlockRegion = Utility.loadTexture(128, 256, "objects/blueBox.png", unblockMe);
		this.greenBlockRegion = Utility.loadTexture(256, 128, "objects/greenBox.png", unblockMe);
		this.purpleBlockRegion = Utility.loadTexture(256, 128, "objects/purpleBox.png", unblockMe);
		this.redBlockRegion = Utility.loadTexture(256, 128, "objects/redBox.png", unblockMe);
		this.yellowBlockRegion = Utility.loadTexture(128, 256, "objects/yellowBox.png", unblockMe);
		this.greyArrowRegion = Utility.loadTexture(128, 128, "objects/greyArrow.png", unblockMe);
		this.btnUndoRegion = Utility.loadTexture(128, 128, "buttons/undo.png", unblockMe);
		this.starRegion = Utility.loadTexture(64, 64, "bg/star.png", unblockMe);
		this.gridRegion = Utility.loadTexture(1024, 1024, "grid.png", unblockMe);
		this.showLevelRegion = Utility.loadTexture(256, 128, "bg/ShowLevel.png", unblockMe);
	}
	
	/**
	 * Regions for the instruction pages, read from howtoplay/.
	 */
	public void loadHowToPlayTexture(){
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("howtoplay/");
		// A new list is built on each call, so a second call discards the earlier regions instead
		// of appending to them. Pages go in file order: index 0 holds Instruction/1.png and index
		// 9 holds Instruction/10.png.
		this.instructionRegionList = new ArrayList<TextureRegion>();
		this.instructionRegionList.add(Utility.loadTexture(1024, 1024, "Instruction/1.png", unblockMe));
		this.instructionRegionList.add(Utility.loadTexture(1024, 1024, "Instruction/2.png", unblockMe));
		this.instructionRegionList.add(Utility.loadTexture(1024, 1024, "Instruction/3.png", unblockMe));
		this.instructionRegionList.add(Utility.loadTexture(1024, 1024, "Instruction/4.png", unblockMe));
		this.instructionRegionList.add(Utility.loadTexture(1024, 1024, "Instruction/5.png", unblockMe));
		this.instructionRegionList.add(Utility.loadTexture(1024, 1024, "Instruction/6.png", unblockMe));
		this.instructionRegionList.add(Utility.loadTexture(1024, 1024, "Instruction/7.png", unblockMe));
		this.instructionRegionList.add(Utility.loadTexture(1024, 1024, "Instruction/8.png", unblockMe));
		this.instructionRegionList.add(Utility.loadTexture(1024, 1024, "Instruction/9.png", unblockMe));
		this.instructionRegionList.add(Utility.loadTexture(1024, 1024, "Instruction/10.png", unblockMe));
	}
	
	/**
	 * Regions for the main menu from menu/; the sound button is the one tiled region here, so its
	 * frames can be picked by tile index.
	 */
	public void loadMenuTexture(){
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("menu/");
		this.menuBgRegion = Utility.loadTexture(1024, 1024, "bg/front_screen.png",unblockMe);
		this.btnSoundTiledTextureRegion = Utility.loadTiledTexture(256, 128, 2, 1, "buttons/sound.png", unblockMe);
		this.btnHowToPlayRegion = Utility.loadTexture(512, 128, "buttons/how_to_play_button.png", unblockMe);
		this.btnPlay = Utility.loadTexture(512, 128, "buttons/play_button.png", unblockMe);
	}
	
	/**
	 * Regions for the level selection screen from levelselect/, including a tiled region cut from
	 * Number.png and separate filled and plain star images.
	 */
	public void loadLevelSelectTexture(){
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("levelselect/");
		this.btnHomeRegion = Utility.loadTexture(128, 128, "buttons/home.png", unblockMe);
		this.levelBoxRegion = Utility.loadTexture(256, 256, "buttons/levels_box.png", unblockMe);
		this.levelStarFilledRegion = Utility.loadTexture(64, 64, "buttons/stars_filled.png", unblockMe);
		this.levelStarSimpleRegion = Utility.loadTexture(64, 64, "buttons/stars_simple.png", unblockMe);
		this.numberTiledTextureRegion = Utility.loadTiledTexture(256,256, 4, 3, "Number.png", unblockMe);
		this.levelSelectionTitleRegion = Utility.loadTexture(1024, 128, "bg/select_level.png", unblockMe);
	}
	
	/**
	 * Loads only the loading-screen background, from loading/.
	 */
	public void loadLoadingTexture(){
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("loading/");
		this.loadingBgRegion = Utility.loadTexture(1024, 1024, "loadingbg.png", unblockMe);
	}
	
	/**
	 * Regions for the level-complete screen from gameover/: previous, replay and next buttons, the
	 * panel background, filled and plain star images, the three rating banners and the text back
	 * and next buttons.
	 */
	public void loadGameOverTexture(){
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gameover/");
		this.btnBackRegion = Utility.loadTexture(128, 128, "buttons/previous.png", unblockMe);
		this.btnRestartRegion = Utility.loadTexture(128, 128, "buttons/replay.png", unblockMe);
		this.btnNextRegion = Utility.loadTexture(128, 128, "buttons/next.png", unblockMe);
		this.levelCompleteBgRegion = Utility.loadTexture(1024, 512, "bg/level_completeBG.png", unblockMe);
		this.starFilledRegion = Utility.loadTexture(256, 256, "bg/starsFilled.png", unblockMe);
		this.starSimpleRegion = Utility.loadTexture(256, 256, "bg/starsSimple.png", unblockMe);
		this.awesomeRegion = Utility.loadTexture(512, 128, "bg/awesome.png", unblockMe);
		this.goodRegion = Utility.loadTexture(512, 128, "bg/good.png", unblockMe);
		this.greatRegion = Utility.loadTexture(512, 128, "bg/great.png", unblockMe);
		this.btnBackTextRegion = Utility.loadTexture(512, 128, "buttons/Back_button.png", unblockMe);
		this.btnNextTextRegion = Utility.loadTexture(512, 128, "buttons/next_button.png", unblockMe);
	}
}
