package com.dralaria.unblockme.scene;

import com.dralaria.unblockme.UnblockMe;
import com.dralaria.unblockme.common.Constants;
import com.dralaria.unblockme.manager.TextureManager;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.util.GLHelper;

/**
 * Scene shown once per visit; it runs the instructions in sequence on a repeating timer and
 * returns to the menu when they are done or the home button is released.
 */
public class HowToPlayScene extends Scene 
							implements Scene.IOnAreaTouchListener,Scene.IOnSceneTouchListener{
	
	/* -----------------------------------------------------------
	 * 				CLASS VARIABLES
	 *======================================================== */
	
	//Unique identifier for home button of how to play scene
	private final String USERDATA_HOME = "home";
	
	// Instructions sprite
	private Sprite instructionSprite;
	
	//Home Button of the scene
	private Sprite homeBtnSprite;
	
	//Reference of the Scene on which it is being touched
	private Sprite touchSprite;
	
	// To move to next instruction
	private int instructionIndex = 0;
	// For switching scenes
	private UnblockMe unblockMe;
	
	//For the general purpose textures
	private TextureManager textureManager;
	
	
	/* -----------------------------------------------------------
	 * 				CONSTRUCTOR
	 * ======================================================== */
	/**
	 * Constructor for HowToPlayScene Scene, which is responsible for displaying 
	 * a set of information to identify the working of the game
	 * @param textureManager is for texture Management
	 * @param unblockMe is for getting the scene data
	 */
	public HowToPlayScene(TextureManager textureManager, UnblockMe unblockMe)
	{
		this.unblockMe = unblockMe;
		this.textureManager = textureManager;

		// HOW_TO_PLAY_SCENE, the id MenuScene passes to setScene to open this scene.
		setUserData(Constants.HOW_TO_PLAY_SCENE);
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
		
		//For the buttons present on the screen
		addButtons();

		/*
		 * To display the instruction of the game
		 */
		addInstructions();
		
		/*
		 * For registering touch listeners on sprites
		 */
		setOnAreaTouchListener(this);
		setOnSceneTouchListener(this);
		
	}
	
	/**
	 * This method add the buttons on the screen
	 */
	private void addButtons()
	{
		//For homeBtn Sprite
		homeBtnSprite = new Sprite(5, 5, (textureManager.btnHomeRegion.getWidth()*0.7f),
										 (0.7f * textureManager.btnHomeRegion.getWidth()),
										  textureManager.btnHomeRegion.deepCopy());
		homeBtnSprite.setUserData(USERDATA_HOME);
		registerTouchArea(homeBtnSprite);
		attachChild(homeBtnSprite);
		//For providing touch animation or interaction
		homeBtnSprite.registerEntityModifier(new LoopEntityModifier(
											new SequenceEntityModifier(
											new ScaleModifier(0.6f, 1, 0.8f),
											new ScaleModifier(0.6f, 0.8f, 1))));
	}
	/**
	 * Method for Adding instruction while playing the game for the first time
	 */
	private void addInstructions()
	{
		
		instructionSprite = new Sprite(512 - 
									   textureManager.instructionRegionList.get(instructionIndex).getWidth()/2,
									   300 -
									   textureManager.instructionRegionList.get(instructionIndex).getHeight()/2,
									   textureManager.instructionRegionList.get(instructionIndex).deepCopy());
		
		attachChild(instructionSprite);
		
		instructionIndex++;
		
		// Repeats every 3.5 seconds. The first instruction was attached above, so the first tick
		// shows index 1. Each sprite is added on top of the earlier ones, which stay attached
		// until the scene is cleared.
		TimerHandler timerHandler = new TimerHandler(3.5f,true, new ITimerCallback(){

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) 
			{
				//Shows the next instruction until all are displayed, then returns to the menu
				if(instructionIndex < 10)
				{
					instructionSprite = new Sprite(512 - 
												   textureManager.instructionRegionList.get(instructionIndex).getWidth()/2,
												   300 -
												   textureManager.instructionRegionList.get(instructionIndex).getHeight()/2,
												   textureManager.instructionRegionList.get(instructionIndex).deepCopy());
					
					attachChild(instructionSprite);
				}
				// The counter is advanced even when nothing is shown, so the tick after the last
				// instruction (instructionIndex becomes 11) is a full interval of extra display
				// before leaving.
				instructionIndex++;
				if(instructionIndex == 11)
				{
					// Removing the handlers here stops further ticks before clearScene's queued
					// runnable runs, so the menu is opened only once.
					clearUpdateHandlers();
					clearScene();
					unblockMe.setScene(Constants.MENU_SCENE);
				}
			}
		});
		registerUpdateHandler(timerHandler);
		
	}

	/**
	 * Every registered area is a Sprite, so the instanceof test only guards the cast. Returning
	 * true consumes the touch so the scene listener does not also handle it.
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
			if(pSceneTouchEvent.isActionUp())
			{
				touchSprite.setScale(1f);
				// The scene is cleared on any release, not only on home. Detaching is queued on
				// the update thread so it does not change the child list while the engine iterates
				// it.
				clearScene();
				//For home id
				if(touchSprite.getUserData().equals(USERDATA_HOME))
				{
					unblockMe.setScene(Constants.MENU_SCENE);
				}
			}
		}
		// The timer keeps running if the release happens elsewhere, because clearing happens only
		// on a sprite release.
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
	
	/**
	 * A touch outside any area resets the last pressed sprite, so a drag off a button does not
	 * leave it enlarged.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pTouchEvent) 
	{
		if(touchSprite != null)
			touchSprite.setScale(1.0f);
		return false;
	}

}
