package com.dralaria.unblockme.scene;

import com.dralaria.unblockme.UnblockMe;
import com.dralaria.unblockme.common.Constants;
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
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.util.GLHelper;

/**
 * Main menu with play, how-to-play and a sound toggle. It sets Utility.flagSound from the saved
 * setting, which other scenes read.
 */
public class MenuScene extends Scene implements Scene.IOnAreaTouchListener,Scene.IOnSceneTouchListener{

	/* -----------------------------------------------------------
	 * 				CLASS VARIABLES
	 * ======================================================== */
	
	//Unique identifier for play button of the menu scene
	private final String USERDATA_PLAY = "play";
	
	//Menu play button
	private Sprite playButtonSprite;

	//For Opening and showing the instruction of the game
	private final String USERDATA_HOW_TO_PLAY = "howToPlay";
	
	//How to play button
	private Sprite howToPlayButtonSprite;

	private final String USERDATA_SOUND = "sound";
	
	/*Reference of the Scene current button on which it is being touched to
	 * minimize the effect of pressed button and scale it to normal size
	 */
	private Sprite touchSprite;

	/*For setting the sound status for the initial sprite loading and
	   for holding (ON/OFF) sprite
	 */
	private AnimatedSprite soundButtonSprite;
	
	private UnblockMe unblockMe;
	
	//For the general purpose textures
	private TextureManager textureManager;
	
	
	private AudioManager audioManager;
	
	private DataManager dataManager;
	
	
	/* -----------------------------------------------------------
	 * 				CONSTRUCTOR
	 * ======================================================== */
	/**
	 * Constructor for Menu Scene, which is responsible for creating a basic menu of the game 
	 * Gives various option to choose and implement them
	 * @param textureManager is for texture management
	 * @param unblockMe is for getting the scene data
	 */
	public MenuScene(TextureManager textureManager, UnblockMe unblockMe)
	{
		
		this.unblockMe = unblockMe;
		this.textureManager = textureManager;
		
		audioManager = unblockMe.getAudioManager();
		dataManager = unblockMe.getDataManager();
		
		// MENU_SCENE is the target of the other scenes' home actions.
		setUserData(Constants.MENU_SCENE);
		//For Background
		setBackground(new SpriteBackground(new Sprite(0, 0, Constants.CAMERA_WIDTH,
													  Constants.CAMERA_HEIGHT, 
													   textureManager.menuBgRegion.deepCopy()){
			
			/*	This method will enable dithering mode so that cumulative error of a image 
			 * 	gets reduced
			 */
			@Override
			protected void onInitDraw(GL10 pGL) {
				GLHelper.enableDither(pGL);
				super.onInitDraw(pGL);
			}
		}));
		
		//For other buttons present on menu screen
		addButtons();

		//To manipulate the touch over different buttons
		setOnSceneTouchListener(this);
		setOnAreaTouchListener(this);
		
		
		// The saved sound setting decides the global flag. The toggle starts on tile 0 (on), so
		// only the off case needs its tile changed.
		if(dataManager.getSoundValue())
		{
			Utility.flagSound = true;
			
			//Play background music
			audioManager.menuSceneMusic.seekTo(0);
			
			audioManager.menuSceneMusic.play();
			
			audioManager.menuSceneMusic.setLooping(true);
		}
		else
		{
			// This relies on addButtons having already created soundButtonSprite.
			soundButtonSprite.setCurrentTileIndex(1);
			Utility.flagSound = false;
		}
		
	}
	/**
	 * This method add the buttons on the screen
	 */
	private void addButtons()
	{
		//For Play button on scene
		playButtonSprite = new Sprite((512-(textureManager.btnPlay.getWidth()/2)),270,
				textureManager.btnPlay.deepCopy());
		//Play button can be used for game scene toggling 
		playButtonSprite.setUserData(USERDATA_PLAY);
		attachChild(playButtonSprite);
		registerTouchArea(playButtonSprite);
		
		//For HowToPlay button on scene
		howToPlayButtonSprite = new Sprite(playButtonSprite.getX(), (playButtonSprite.getY() + playButtonSprite.getHeight())+20,
									textureManager.btnHowToPlayRegion.deepCopy());
		howToPlayButtonSprite.setUserData(USERDATA_HOW_TO_PLAY);
		
		attachChild(howToPlayButtonSprite);
		registerTouchArea(howToPlayButtonSprite);
		
		//For SOUND button on scene (On/OFF)
		soundButtonSprite = new AnimatedSprite(5, 5,
										textureManager.btnSoundTiledTextureRegion.getWidth()/2* 0.7f,
										textureManager.btnSoundTiledTextureRegion.getHeight()* 0.7f,
										textureManager.btnSoundTiledTextureRegion.deepCopy());
		soundButtonSprite.setUserData(USERDATA_SOUND);
		attachChild(soundButtonSprite);
		registerTouchArea(soundButtonSprite);
		//For providing touch animation or interaction
		soundButtonSprite.registerEntityModifier(new LoopEntityModifier(
													new SequenceEntityModifier(
													new ScaleModifier(0.6f, 1, 0.8f),
													new ScaleModifier(0.6f, 0.8f, 1))));
	}

	/**
	 * @param pSceneTouchEvent TouchEvent
	 * @param pTouchArea ITouchArea
	 * @param pTouchAreaLocalX float
	 * @param pTouchAreaLocalY float
	 * @return boolean
	 */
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
				touchSprite.setScale(1.2f);
			}
			//For button released
			else if(pSceneTouchEvent.isActionUp())
			{
				
				touchSprite.setScale(1f);
				// Clearing runs on every release, even for a sprite that changes no scene. The
				// toggle needs no clearing because it is an AnimatedSprite.
				clearScene();
				//For play id
				if(touchSprite.getUserData().equals(USERDATA_PLAY))
				{
					if(audioManager.menuSceneMusic.isPlaying())
					{
						audioManager.menuSceneMusic.pause();
					}
					unblockMe.setScene(Constants.LEVEL_SELECT_SCENE);
				}
				//For opening the instructions
				else if(touchSprite.getUserData().equals(USERDATA_HOW_TO_PLAY))
				{
					unblockMe.setScene(Constants.HOW_TO_PLAY_SCENE);
				}
			}
		} //For animated sprites (sound)
		else if(pTouchArea instanceof AnimatedSprite)
		{
			AnimatedSprite animatedSprite = (AnimatedSprite)pTouchArea;
			
			if(pSceneTouchEvent.isActionUp() && animatedSprite.getUserData().equals(USERDATA_SOUND))
			{
				//If sound was on then turn it off
				if(soundButtonSprite.getCurrentTileIndex() == 0)
				{
					soundButtonSprite.setCurrentTileIndex(1);
					dataManager.setSoundValue(false);
					Utility.flagSound = false;
					if(audioManager.menuSceneMusic.isPlaying())
					{
						audioManager.menuSceneMusic.pause();
					}
				}//If sound was off then turn it on
				else if(soundButtonSprite.getCurrentTileIndex() == 1)
				{
					soundButtonSprite.setCurrentTileIndex(0);
					dataManager.setSoundValue(true);
					Utility.flagSound = true;
					audioManager.menuSceneMusic.play();
					audioManager.menuSceneMusic.setLooping(true);
				}
				
			}
		}
		
		return true;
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
	
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pTouchEvent) 
	{
		if(touchSprite != null)
			touchSprite.setScale(1f);
		
		return false;
	}
	

}
