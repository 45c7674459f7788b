package com.dralaria.unblockme.scene;

import com.dralaria.unblockme.UnblockMe;
import com.dralaria.unblockme.common.Constants;
import com.dralaria.unblockme.manager.TextureManager;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.util.GLHelper;

/**
 * First scene shown. It waits 2 seconds, loads the textures for all other scenes, and then opens
 * the menu.
 */
public class LoadingScene extends Scene {

	
	/* -----------------------------------------------------------
	 * 								CLASS VARIABLE
	 * ======================================================== */
	
	//To move to MenuScene after initialization
	private UnblockMe unblockMe;
	
	//For the general purpose textures
	private TextureManager textureManager;

	/* -----------------------------------------------------------
	 * 								CONSTRUCTOR
	 * ======================================================== */
	/**
	 * Constructor for LoadingScene
	 */
	public LoadingScene(TextureManager textureManager, UnblockMe unblockMe) 
	{
		
		this.unblockMe = unblockMe;
		this.textureManager = textureManager;
		
		setUserData(Constants.LOADING_SCENE);
		//Background of the Scene
		setBackground(new SpriteBackground(new Sprite(0, 0,Constants.CAMERA_WIDTH,Constants.CAMERA_HEIGHT, 
													textureManager.loadingBgRegion.deepCopy()){
				
				/*	This method will enable dithering mode so that cumulative error of a image 
				 * 	gets reduced
				 */
				@Override
				protected void onInitDraw(GL10 pGL) {
					GLHelper.enableDither(pGL);
					super.onInitDraw(pGL);
				}
		}));
		
		
		// Id 0 is set twice. The second call has no further effect.
		setUserData(Constants.LOADING_SCENE);
		/*
		 * TimerHandler timerHandler = new TimerHandler(timeSecond, ITimerCallback);
		 * timeSecond - time interval for calling ITimerCallback handler
		 * ITimerCallback - a handler containing a callback to be called periodically
		 */
		registerUpdateHandler(new TimerHandler(2, new ITimerCallback(){
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) 
			{
				//Loading the scene textures
				textureManager.loadGameTexture();
				textureManager.loadLevelSelectTexture();
				textureManager.loadMenuTexture();
				textureManager.loadGameOverTexture();
				textureManager.loadHowToPlayTexture();
				// The menu is opened only after every texture has loaded, because each scene
				// deep-copies regions from the texture manager when it is built.
				unblockMe.setScene(Constants.MENU_SCENE);
				unregisterUpdateHandler(pTimerHandler);
			}
		}));
	}
}
