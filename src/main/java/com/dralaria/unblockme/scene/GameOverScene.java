/*
 * Shows a translucent level-complete overlay that rates the finished level by its move count,
 * saves a better rating, and offers back, restart and next buttons. The constructor builds the
 * dimmed backdrop and panel, then calls the rating step before the label, stars and buttons, which
 * all depend on it. The per-level thresholds are indexed through the shared Utility.levelId, which
 * the next button also advances. On touch release the scene queues its own teardown on the update
 * thread and asks UnblockMe to switch to the chosen scene.
 */
package com.dralaria.unblockme.scene;

import javax.microedition.khronos.opengles.GL10;

import com.dralaria.unblockme.UnblockMe;
import com.dralaria.unblockme.common.Constants;
import com.dralaria.unblockme.common.Utility;
import com.dralaria.unblockme.manager.AudioManager;
import com.dralaria.unblockme.manager.DataManager;
import com.dralaria.unblockme.manager.TextureManager;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class GameOverScene extends Scene implements Scene.IOnAreaTouchListener, Scene.IOnSceneTouchListener {

	private UnblockMe unblockMe;
	private TextureManager textureManager;
	private DataManager dataManager;
	private AudioManager audioManager;
	
	private Sprite bgSprite;
	private Sprite restartBtnSprite;
	private Sprite backBtnSprite;
	private Sprite nextBtnSprite;
	private Sprite touchSprite;
	
	private final String USERDATA_BACK = "back";
	private final String USERDATA_RESTART = "restart";
	private final String USERDATA_NEXT = "next";
	
	/**
	 * Ranges from 1 to 3 and is settled by calculateStars before anything is drawn from it.
	 */
	private int starAchieved = 1;
	private int noOfMoves = 0;
	/**
	 * One row per level, indexed by levelId - 1: column 0 is the most moves that still earns three
	 * stars, column 1 the most for two. The row count also decides which level is last.
	 */
	private final int STAR_DATA[][] = {

			{ 3, 5 },
			{ 5, 7 },
			
			{ 14, 16 },
			{ 12, 14 },
			{ 13, 15 },
			{ 11, 13 },
			{ 14, 16 },
			{ 15, 17 },
			{ 15, 17 },
			
			{ 17, 19 },
			{ 17, 19 },
			{ 17, 19 },
			{ 17, 19 },
			{ 15, 17 },
			
			{ 19, 21 },
			{ 14, 16 },
			{ 16, 18 },
			{ 17, 19 },
			{ 16, 18 },
			{ 16, 18 },
			
			{ 25, 27 },
			{ 25, 27 },
			{ 25, 27 },
			{ 25, 27 }
		};

	
	public GameOverScene(TextureManager textureManager,UnblockMe unblockMe, int noOfMoves) {
		
		super();
		this.unblockMe = unblockMe;
		this.textureManager = textureManager;
		this.dataManager = unblockMe.getDataManager();
		this.audioManager = unblockMe.getAudioManager();
		this.noOfMoves = noOfMoves;
		// Transparent scene, dimmed by a translucent black overlay
		this.setBackgroundEnabled(false);
		
		Rectangle rectangleBg = new Rectangle(0, 0, Constants.CAMERA_WIDTH,
				Constants.CAMERA_HEIGHT);
		rectangleBg.setColor(0, 0, 0);
		rectangleBg.setAlpha(0.6f);
		rectangleBg.setBlendFunction(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.attachChild(rectangleBg);
		
		// The panel is scaled to 80% and centred on x = 512; for a 600 px wide region it is 480
		// wide at x = 272.
		bgSprite = new Sprite(512 - textureManager.levelCompleteBgRegion.getWidth() * 0.8f/2,20,
				textureManager.levelCompleteBgRegion.getWidth() * 0.8f,
				textureManager.levelCompleteBgRegion.getHeight() * 0.8f, 
				textureManager.levelCompleteBgRegion.deepCopy());
		this.attachChild(bgSprite);
		
		// Must run before addLabel and addStars, which read starAchieved.
		this.setUserData(Constants.GAME_OVER_SCENE);
		calculateStars();
		addLabel();
		addStars();
		addButtons();
		
		this.setOnAreaTouchListener(this);
		this.setOnSceneTouchListener(this);
		
		if(Utility.flagSound)
			audioManager.completeSound.play();
	}

	
	private void calculateStars() {
		
		// Utility.levelId must lie in 1..STAR_DATA.length. For level 1, row {3, 5}: 3 moves gives
		// 3 stars, 5 gives 2 and 6 gives 1.
		if (noOfMoves <= STAR_DATA[Utility.levelId- 1][0]) {
			starAchieved = 3;
		} else if (noOfMoves <= STAR_DATA[Utility.levelId- 1][1]) {
			starAchieved = 2;
		} else
			starAchieved = 1;
		
		// The rating is saved only when it beats the stored one, so a worse replay never lowers
		// it.
		if(starAchieved > dataManager.getStar(Utility.levelId ))
			dataManager.setStar(Utility.levelId, starAchieved);
	}
	
	
	private void addLabel() {
		
			if(starAchieved == 3)
			{
				// Attached to the panel, so (135, 40) is relative to the panel's corner.
				bgSprite.attachChild(new Sprite(135,40,
						textureManager.awesomeRegion.getWidth() * 0.8f,
						textureManager.awesomeRegion.getHeight() * 0.8f,
						textureManager.awesomeRegion.deepCopy()));
			}
			else if(starAchieved == 2)
			{
				bgSprite.attachChild(new Sprite(135,40,
						textureManager.greatRegion.getWidth() * 0.8f,
						textureManager.greatRegion.getHeight() * 0.8f,
						textureManager.greatRegion.deepCopy()));
			}
			else if(starAchieved == 1)
			{
				bgSprite.attachChild(new Sprite(135,40,
						textureManager.goodRegion.getWidth() * 0.8f,
						textureManager.goodRegion.getHeight() * 0.8f,
						textureManager.goodRegion.deepCopy()));
			}
	}

	
	private void addStars() {
		
		// The stars are attached to the scene but placed from the panel's origin, at x offsets 50,
		// 180 and 310.
		float x = bgSprite.getX() + 50;
		float y = bgSprite.getY() + 180;

		TextureRegion textureRegion = null;
		Sprite starsSprite = null;
		// Stars sit 130 px apart; the first starAchieved use the filled texture, the rest the
		// empty one.
		for (int i = 1; i <= 3; i++) {

			if (i <= starAchieved)
				textureRegion = textureManager.starFilledRegion
						.deepCopy();
			else
				textureRegion = textureManager.starSimpleRegion
						.deepCopy();

			starsSprite = new Sprite(x, y,
					textureRegion.getWidth() * 0.8f,
					textureRegion.getHeight() * 0.8f, 
					textureRegion.deepCopy());
			this.attachChild(starsSprite);
			x += 130;
		}
	}
	
	
	private void addButtons() {
		
		// Centred horizontally on the panel, with its vertical midpoint on the panel's bottom
		// edge.
		restartBtnSprite = new Sprite(
				bgSprite.getX() + bgSprite.getWidth() / 2
						- textureManager.btnRestartRegion
								.getWidth() / 2,
				bgSprite.getY() + bgSprite.getHeight()
						- textureManager.btnRestartRegion
								.getHeight() / 2,
				textureManager.btnRestartRegion.deepCopy());
		
		this.attachChild(restartBtnSprite);
		this.registerTouchArea(restartBtnSprite);
		restartBtnSprite.setUserData(USERDATA_RESTART);
		
		// Placed 80 px plus half its scaled width left of the restart button's left edge, with its
		// top 25 px above the restart button's bottom.
		backBtnSprite = new Sprite(
				restartBtnSprite.getX() - 80
						- textureManager.btnBackTextRegion
								.getWidth() * 0.7f / 2,
				restartBtnSprite.getY()
						+ restartBtnSprite.getHeight() - 25,
				textureManager.btnBackTextRegion.getWidth() * 0.7f,
				textureManager.btnBackTextRegion .getHeight() * 0.7f,
				textureManager.btnBackTextRegion.deepCopy());
		
		this.attachChild(backBtnSprite);
		this.registerTouchArea(backBtnSprite);
		backBtnSprite.setUserData(USERDATA_BACK);
		
		// Takes its size from the back button's region at 70%, while drawing the next button's own
		// region.
		nextBtnSprite = new Sprite(restartBtnSprite.getX()+ 30 + textureManager.btnNextTextRegion.getWidth() * 0.7f / 2,
				restartBtnSprite.getY()
						+ restartBtnSprite.getHeight() - 25,
				textureManager.btnBackTextRegion.getWidth() * 0.7f,
				textureManager.btnBackTextRegion .getHeight() * 0.7f,
				textureManager.btnNextTextRegion.deepCopy());
		
		// The last level has no level after it, so its overlay offers no next.
		if(Utility.levelId < STAR_DATA.length)
		{
			this.attachChild(nextBtnSprite);
			this.registerTouchArea(nextBtnSprite);
		}
		// When the button is not registered as a touch area, this tag is never reached by a touch.
		nextBtnSprite.setUserData(USERDATA_NEXT);
	}
	
	/**
	 * Enlarges a button to 1.2 on press, restores it on release, then dispatches on its user-data
	 * tag. The pressed sprite is kept so onSceneTouchEvent can restore its scale later; returning
	 * true consumes the event.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		
		if (pTouchArea  instanceof Sprite) 
		{
			touchSprite = (Sprite) pTouchArea;
			
			if(pSceneTouchEvent.isActionDown())
			{
				touchSprite.setScale(1.2f);
			}
		
			if(pSceneTouchEvent.isActionUp())
			{
				touchSprite.setScale(1.0f);
				// The teardown is only queued here and runs on a later update pass after the scene
				// switch below has been requested.
				clearScene();
				if(touchSprite.getUserData().equals(USERDATA_BACK))
				{
					// Only the back path pauses the gameplay music; restart and next leave it as
					// it is.
					if(audioManager.gamePlayMusic.isPlaying())
						audioManager.gamePlayMusic.pause();
					unblockMe.setScene(Constants.LEVEL_SELECT_SCENE);
				}
				else if(touchSprite.getUserData().equals(USERDATA_RESTART))
				{
					unblockMe.setScene(Constants.GAME_SCENE);
				}
				else if(touchSprite.getUserData().equals(USERDATA_NEXT))
				{
					// Advances the shared level id before restarting the game scene, so it
					// loads the next level.
					Utility.levelId++;
					unblockMe.setScene(Constants.GAME_SCENE);
				}
			}
			
		} 
		return true;
	}
	
	private void clearScene(){
		
		// Defers detaching children, modifiers, touch areas and handlers to the engine's update
		// thread instead of changing the scene inside the touch callback.
		unblockMe.runOnUpdateThread(new Runnable(){
			@Override
			public void run() 
			{
				GameOverScene.this.detachChildren();
				GameOverScene.this.clearEntityModifiers();
				GameOverScene.this.clearTouchAreas();
				GameOverScene.this.clearUpdateHandlers();
			}
		});
	}

	
	/**
	 * Reached for touches no button consumed, such as a finger released off a button; it restores
	 * the last pressed button's scale and returns false, leaving the event unconsumed.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		
		if(touchSprite != null)
		touchSprite.setScale(1.0f);
			return false;
	}

}
