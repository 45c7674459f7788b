/*
 * Runs the game as an AndEngine activity. It sets up a fullscreen landscape engine over a
 * fixed-size camera, creates shared texture, audio and data managers, and shows a loading scene
 * first. The engine calls onLoadEngine, onLoadResources and onLoadScene in that order, so the
 * managers exist before any scene receives them. Scenes are swapped by integer id. The back key
 * and the pause handling read the current scene's user data to choose the next scene and the track
 * to restore on resume.
 */
package com.dralaria.unblockme;

import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.dralaria.unblockme.common.Constants;
import com.dralaria.unblockme.common.Utility;
import com.dralaria.unblockme.manager.AudioManager;
import com.dralaria.unblockme.manager.DataManager;
import com.dralaria.unblockme.manager.TextureManager;
import com.dralaria.unblockme.scene.GameOverScene;
import com.dralaria.unblockme.scene.GameScene;
import com.dralaria.unblockme.scene.HowToPlayScene;
import com.dralaria.unblockme.scene.LevelSelectScene;
import com.dralaria.unblockme.scene.LoadingScene;
import com.dralaria.unblockme.scene.MenuScene;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class UnblockMe extends BaseGameActivity {
	private Camera mCamera;
	private AudioManager audioManager;
	private TextureManager textureManager;  
	private DataManager dataManager;
	private Scene mScene;
	@Override
	public Engine onLoadEngine() {
		// The camera always spans 1024 by 600 world units. The ratio policy gets the display's own
		// size, so that world area is scaled to the display's aspect ratio.
		mCamera = new Camera(0, 0, Constants.CAMERA_WIDTH,Constants.CAMERA_HEIGHT);
		WindowManager windowManager = ((WindowManager)getSystemService(WINDOW_SERVICE)); 
		Display display = windowManager.getDefaultDisplay(); 
		int width=display.getWidth();	
		int height=display.getHeight();
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE, new  RatioResolutionPolicy(width,height), mCamera).setNeedsSound(true).setNeedsMusic(true);
		// Touch events run on the engine's update thread, so scene touch code can change entities
		// without racing the update loop.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		engineOptions.getRenderOptions().disableExtensionVertexBufferObjects();	
		return new Engine(engineOptions);  
	}

	@Override
	public void onLoadResources() {
		textureManager = new TextureManager(this);
		textureManager.loadLoadingTexture();
		audioManager = new AudioManager(this);
		dataManager = new DataManager(this);
	}

	@Override
	public Scene onLoadScene() {
		mScene = new LoadingScene(textureManager,UnblockMe.this);
		return mScene;
	}

	@Override
	public void onLoadComplete() {
	}
	/**
	 * Each call builds a new scene, so a previous scene's state is never reused. The loading id
	 * and unknown ids keep the current field, which is then set on the engine again.
	 */
	public void setScene(int sceneNumber)
	{
		switch (sceneNumber) {
		case Constants.LOADING_SCENE:
			break;
		case Constants.MENU_SCENE:
			mScene=new MenuScene(textureManager,UnblockMe.this);
			break;
		case Constants.LEVEL_SELECT_SCENE:
			mScene=new LevelSelectScene(textureManager,UnblockMe.this);
			break;
		case Constants.GAME_SCENE:
			mScene=new GameScene(textureManager,UnblockMe.this);
			break;
		case Constants.GAME_OVER_SCENE:
			mScene=new GameOverScene(textureManager,UnblockMe.this,0);
			break;
		case Constants.HOW_TO_PLAY_SCENE:
			mScene=new HowToPlayScene(textureManager,UnblockMe.this);
			break;		default:
			break;
		}
		getEngine().setScene(mScene);
	}

	public Scene getScene() {
		return mScene;
	}
	/**
	 * Only stores the scene without telling the engine. The back key and pause handling still read
	 * this field.
	 */
	public void setScene(Scene mScene) {
		this.mScene = mScene;
	}
	public AudioManager getAudioManager() {
		return audioManager;
	}

	public DataManager getDataManager() {
		return dataManager;
	}

	public TextureManager getTextureManager()
	{
		return textureManager;
	}
	/**
	 * Back goes one step up: game, game over and child scenes return to level select, level select
	 * and how-to-play return to the menu, and the menu closes the activity. Like the scenes' own
	 * back buttons, it first pauses the track of the scene it leaves. Back is consumed for every
	 * scene, even one with none of these ids.
	 */
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		if (pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			if (getScene().hasChildScene())
			{
				if (audioManager.gamePlayMusic.isPlaying())
					audioManager.gamePlayMusic.pause();
				setScene(Constants.LEVEL_SELECT_SCENE);
			} else {
				// The user data is compared with a boxed Integer, so a scene must store its id as
				// an Integer for any branch to match.
				if(getScene().getUserData().equals(Constants.LEVEL_SELECT_SCENE))
				{
					if (audioManager.levelSelectionMusic.isPlaying())
						audioManager.levelSelectionMusic.pause();
					setScene(Constants.MENU_SCENE);
				}else if(getScene().getUserData().equals(Constants.GAME_SCENE))
				{
					if (audioManager.gamePlayMusic.isPlaying())
						audioManager.gamePlayMusic.pause();
					setScene(Constants.LEVEL_SELECT_SCENE);
				}
				else if(getScene().getUserData().equals(Constants.GAME_OVER_SCENE))
				{
					if (audioManager.gamePlayMusic.isPlaying())
						audioManager.gamePlayMusic.pause();
					setScene(Constants.LEVEL_SELECT_SCENE);
				}else if(getScene().getUserData().equals(Constants.HOW_TO_PLAY_SCENE))
				{
					setScene(Constants.MENU_SCENE);
				}else if(getScene().getUserData().equals(Constants.MENU_SCENE))
				{
					finish();
				}
			}

			return true;
		} else {
			return super.onKeyDown(pKeyCode, pEvent);
		}
	}
	
	@Override
	 protected void onPause()
	 {
		 // The field is null until onLoadScene has run, so a pause before that saves nothing.
		 if(mScene!=null){
		 if(Utility.flagSound){
		 // A false flag marks the track to restart on resume. It is chosen by scene id, not by
		 // what is playing: game play for the game scene, level select for level select, and menu
		 // for the menu or how-to-play. For example, pausing in level select leaves only that flag
		 // false.
		 if (mScene.getUserData().equals(Constants.GAME_SCENE)) {
		 Utility.isGamePlayMusic=false;
		 } else {
		 Utility.isGamePlayMusic=true;
		 }

		 if (mScene.getUserData().equals(Constants.LEVEL_SELECT_SCENE)) {
		 Utility.isLevelSelectMusic=false;
		 } else {
		 Utility.isLevelSelectMusic=true;
		 }

		 if ((!mScene.getUserData().equals(Constants.MENU_SCENE)) && (!mScene.getUserData().equals(Constants.HOW_TO_PLAY_SCENE))) {
		 Utility.isMenuMusic=true;
		 } else {
		 Utility.isMenuMusic=false;
		 }

		 if (audioManager.gamePlayMusic.isPlaying()) {

		 audioManager.gamePlayMusic.pause();
		 }

		 if (audioManager.levelSelectionMusic.isPlaying()) {

		 audioManager.levelSelectionMusic.pause();
		 }

		 if (audioManager.menuSceneMusic.isPlaying()) {

		 audioManager.menuSceneMusic.pause();
		 }
		 }
		 }
		        super.onPause();
	        
	        }
	@Override
	 protected void onResume()
	 {
		 
		 // The audio manager is null until onLoadResources has run, and nothing is resumed while
		 // sound is off.
		 if((audioManager!=null) && (Utility.flagSound)){
		 if(Utility.flagSound){
		 // Only one track restarts: the first false flag in the order game play, level select,
		 // menu.
		 if(!Utility.isGamePlayMusic){
		 audioManager.gamePlayMusic.play();
		 }
		 else 	if(!Utility.isLevelSelectMusic){
		 audioManager.levelSelectionMusic.play();
		 }
		 else 	if(!Utility.isMenuMusic){
		 audioManager.menuSceneMusic.play();
		 }

		 // Resetting every flag means a second resume with no pause in between restarts nothing.
		 Utility.isGamePlayMusic=true;
		 Utility.isLevelSelectMusic=true;
		 Utility.isMenuMusic=true;
		 }
		 }

		        System.gc();
		        super.onResume();

     }
}
