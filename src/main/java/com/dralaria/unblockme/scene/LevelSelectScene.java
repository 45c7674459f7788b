package com.dralaria.unblockme.scene;

import com.dralaria.unblockme.UnblockMe;
import com.dralaria.unblockme.common.Constants;
import com.dralaria.unblockme.common.ImageFont;
import com.dralaria.unblockme.common.Utility;
import com.dralaria.unblockme.manager.AudioManager;
import com.dralaria.unblockme.manager.DataManager;
import com.dralaria.unblockme.manager.TextureManager;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.util.GLHelper;

/**
 * Shows a 4 by 6 grid of levels with star ratings. Releasing a level stores its id in
 * Utility.levelId and opens the game scene. Home opens the menu.
 */
public class LevelSelectScene extends Scene implements Scene.IOnAreaTouchListener,Scene.IOnSceneTouchListener{

	/* -----------------------------------------------------------
	 * 				CLASS VARIABLES
	 * ======================================================== */
	
	//Level sprite template
	private Sprite levelSprite;
	
	//Unique identifier for home button of level selection scene
	private final String USERDATA_HOME = "HOME";
	
	// Home Button sprite
	private Sprite homeBtnSprite;
	
	//Reference of the Scene current button on which it is being touched
	private Sprite touchSprite;
	
	//Level selection title
	private Sprite levelSelectionTitleSprite;
	
	//Reference of the parent class for managers and scene switching
	private UnblockMe unblockMe;
	
	//For the general purpose textures
	private TextureManager textureManager;
	
	private AudioManager audioManager;
	
	private DataManager dataManager;
	
	/* -----------------------------------------------------------
	 * 				CONSTRUCTOR
	 * ======================================================== */
	/**
	 * Constructor for LevelSelectScene Scene, which is responsible for level selection 
	 * @param unblockMe is for getting the scene data
	 */
	public LevelSelectScene(TextureManager textureManager, UnblockMe unblockMe)
	{
		this.unblockMe = unblockMe;
		this.textureManager = textureManager;
		
		audioManager = unblockMe.getAudioManager();
		dataManager = unblockMe.getDataManager();

		// LEVEL_SELECT_SCENE, the id MenuScene passes to setScene for the play button.
		setUserData(Constants.LEVEL_SELECT_SCENE);
		
		//For Background
		setBackground(new SpriteBackground(new Sprite(0, 0, 
														textureManager.gameBgRegion.deepCopy()){
			
			/*	This method will enable dithering mode so that cumulative error of a image 
			 * 	gets reduced
			 */
			@Override
			protected void onInitDraw(GL10 pGL) {
				GLHelper.enableDither(pGL);
				super.onInitDraw(pGL);
			}
		}));
		
		//To create menu layout with the levels
		createLevelSelectionMenu(24);
		
		//For displaying level selection title at the top of screen
		levelSelectionTitleSprite = new Sprite((512-(textureManager.levelSelectionTitleRegion.getWidth()/2)),
												10,            //X,Y
									textureManager.levelSelectionTitleRegion.getWidth(),
									textureManager.levelSelectionTitleRegion.getHeight(),
									textureManager.levelSelectionTitleRegion.deepCopy());
		attachChild(levelSelectionTitleSprite);
		
		//For Home Button Sprite
		homeBtnSprite = new Sprite(5, 5, (textureManager.btnHomeRegion.getWidth()*0.7f),
												 (textureManager.btnHomeRegion.getWidth()*0.7f),
									 textureManager.btnHomeRegion.deepCopy());
		
		homeBtnSprite.setUserData(USERDATA_HOME);
		registerTouchArea(homeBtnSprite);
		attachChild(homeBtnSprite);
		homeBtnSprite.registerEntityModifier(new LoopEntityModifier(
											new SequenceEntityModifier(
											new ScaleModifier(0.6f, 1, 0.8f),
											new ScaleModifier(0.6f, 0.8f, 1))));
		
		setOnAreaTouchListener(this);
		setOnSceneTouchListener(this);
		
		// Music restarts from the beginning each time the scene is built, and only when the menu
		// left sound enabled.
		if(Utility.flagSound == true)
		{
			audioManager.levelSelectionMusic.seekTo(0);
			audioManager.levelSelectionMusic.play();
			audioManager.levelSelectionMusic.setLooping(true);
		}
		
	}
	
	/**
	 * Method for creating level menu
	 * @param levelCount is for total number of levels
	 */
	public void createLevelSelectionMenu(int levelCount)
	{
		//For Level selection
		int k = 1;     
		//For x and y position
		float x = 100;
		// The grid starts at (100,110), with 140 px between columns and 110 px between rows. For
		// example, level 8 is in row 2, column 2 at (240,220).
		float y = 110;
		for(int i = 1; i <= 4; i++)
		{
			//For showing each level on scene
			for(int j = 1; j <= 6; j++)
			{
				//For showing level
				levelSprite = new Sprite(x, y, 
										 textureManager.levelBoxRegion.getWidth()*0.6f,
										 textureManager.levelBoxRegion.getHeight()*0.6f,
										 textureManager.levelBoxRegion.deepCopy());
				
				registerTouchArea(levelSprite);
				// User data holds the level number. The release handler parses it back with
				// Integer.parseInt, so every non-home area must have a number as its user data.
				levelSprite.setUserData(k);
				attachChild(levelSprite);
				//Displays a number on each level image
				if(k < 10) //Single digit
				{
					// One-digit numbers start 20 px further right than two-digit ones so the
					// single digit sits centred in the box.
					new ImageFont(x+40, y+4, k, 0, this,
							      textureManager.numberTiledTextureRegion.deepCopy());
					
				}
				else //Two digit level name
				{
					new ImageFont(x+20, y+4, k, 30, this,
							      textureManager.numberTiledTextureRegion.deepCopy());
				}
				//Draw the stars for each level
				float tempX = x+15;
				TextureRegion textureRegion= null;
				for (int n = 1; n <= 3; n++) 
				{
					// getStar(k) gives how many of the three stars are filled. A value of 0 shows
					// three empty stars, and a value above 3 shows all three filled.
					if (n <= dataManager.getStar(k))
					{
						textureRegion = textureManager.levelStarFilledRegion.deepCopy();
					} else
					{
						textureRegion = textureManager.levelStarSimpleRegion.deepCopy();
					}
					attachChild(new Sprite(tempX, y + 55, 0.5f * textureRegion.getWidth(), 
												          0.5f * textureRegion.getHeight(), 
												  textureRegion.deepCopy()));
					
					// Stars start at x+15 and are spaced 35 px apart, covering x+15 to x+85 inside
					// the box.
					tempX +=35;
				}
				x+= 140;
				k++;
				
			}
			x = 100;
			y+=110;
		}
		
		
	
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
								 ITouchArea pTouchArea, float pTouchAreaLocalX,
								 float pTouchAreaLocalY) 
	{
		//For button type Area
		if(pTouchArea instanceof Sprite)
		{
			//Get reference to the sprite
			touchSprite = (Sprite)pTouchArea;
			//For button press
			if(pSceneTouchEvent.isActionDown())
			{
				// Down and up are exclusive here, so one event cannot both enlarge and release.
				touchSprite.setScale(1.2f);
			}
			//For button released
			else if(pSceneTouchEvent.isActionUp())
			{
				touchSprite.setScale(1f);
				//Scene is not cleared yet
				String userData = touchSprite.getUserData().toString();
				clearScene();
				//For home id
				if(userData.equals(USERDATA_HOME))
				{
					if(audioManager.levelSelectionMusic.isPlaying())
						audioManager.levelSelectionMusic.pause();
					unblockMe.setScene(Constants.MENU_SCENE);
				}
				//For GameScene
				else
				{
					if(audioManager.levelSelectionMusic.isPlaying())
						audioManager.levelSelectionMusic.pause();
					// Level id must be set before the game scene is opened, since that scene is built
					// from it.
					Utility.levelId = Integer.parseInt(userData);
					unblockMe.setScene(Constants.GAME_SCENE);
				}
			}
		}
		return true;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pTouchEvent) 
	{
		if(touchSprite != null)
			touchSprite.setScale(1.0f);
		return false;
	}
	
	/**
	 * Method clean the unused reference of scene for conserving game memory
	 */
	private void clearScene()
	{
		unblockMe.runOnUpdateThread(new Runnable(){
			@Override
			public void run() {
			
				detachChildren();
				//For clearing entity modifiers
				clearEntityModifiers();
				//To clear all touch areas
				clearTouchAreas();
				//To clear update handlers which was attached with game
				clearUpdateHandlers();
			}});
	}

}
