/*
 * Runs one level of a sliding-block puzzle. It loads the level's blocks and lets the player drag
 * each block along its own axis, then snaps the block to a 6x6 grid on release, counts moves and
 * offers undo, redo, restart and back buttons. A touch-down on a block in onAreaTouched puts it in
 * moveableBlock. onSceneTouchEvent then moves it by the finger's change, and isCollide steps it
 * back when it overlaps another block. On release setBlockInGrid snaps the block and
 * checkBlockUpdate records the move, while onManagedUpdate clamps the selected block to the grid
 * every frame and opens GameOverScene once the red block passes gridX[5].
 */
package com.dralaria.unblockme.scene;

import android.graphics.Color;

import com.dralaria.unblockme.UnblockMe;
import com.dralaria.unblockme.common.Constants;
import com.dralaria.unblockme.common.Utility;
import com.dralaria.unblockme.game.Child;
import com.dralaria.unblockme.manager.AudioManager;
import com.dralaria.unblockme.manager.LevelManager;
import com.dralaria.unblockme.manager.TextureManager;
import com.dralaria.unblockme.objects.Block;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.RotationByModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.util.GLHelper;

public class GameScene extends Scene implements Scene.IOnAreaTouchListener, Scene.IOnSceneTouchListener{
	/**
	 * Tags stored as sprite user data; onAreaTouched compares them to tell the four buttons apart.
	 */
	private final String USERDATA_RESTART = "restart";
	private final String USERDATA_BACK = "back";
	private final String USERDATA_UNDO = "undo";
	private final String USERDATA_REDO = "redo";
	
	private Sprite boxSprite;
	private Sprite arrowSprite;
	private Sprite backBtnSprite,restartBtnSprite;
	private Sprite undoBtnSprite,redoBtnSprite;
	private Sprite gridSprite;
	private Sprite levelBgSprite,movesBgSprite;
	private Sprite touchSprite;
	private Text levelNoText;
	private ChangeableText movesText;
	
	/**
	 * Block position before the latest drag step, used by isCollide to step back; 0 in both means
	 * no step has been recorded since selection or the last release.
	 */
	private float moveableOldX = 0,moveableOldY = 0;
	/**
	 * Width in pixels of one grid cell; gridX and gridY are built from it.
	 */
	private int gridSize = 87;
	private float touchX = 0,touchY = 0;
	/**
	 * Seven cell boundaries per axis for six cells, filled by loadGrid; index 0 is the left or top
	 * edge and index 6 the right or bottom edge.
	 */
	private float gridX[] = new float[7];
	private float gridY[] = new float[7];
	private int noOfMoves = 0;
	/**
	 * True only while the constructor snaps the loaded blocks, so setBlockInGrid also stores each
	 * snapped spot as the block's pre-position and the starting layout is not counted as a move.
	 */
	private boolean isFirstCall = true;

	/**
	 * Indices into blockList of moved blocks, newest last; undo moves entries from here to
	 * redoIndexList and redo moves them back, so blockList must keep its load order.
	 */
	private ArrayList<Integer> undoIndexList = new ArrayList<Integer>();
	private ArrayList<Integer> redoIndexList = new ArrayList<Integer>();
	
	private UnblockMe unblockMe;
	private TextureManager textureManager;
	private AudioManager audioManager;
	private ArrayList<Block> blockList;
	/**
	 * The block being dragged, or null when none; set by a touch-down on a block and cleared on
	 * release.
	 */
	private Block moveableBlock;
	
	public GameScene(TextureManager textureManager,UnblockMe unblockMe) {
		this.unblockMe = unblockMe;
		this.textureManager = textureManager;
		this.audioManager = unblockMe.getAudioManager();
		blockList = new ArrayList<Block>();
		setUserData(Constants.GAME_SCENE);
		setOnAreaTouchListener(this);
		setOnSceneTouchListener(this);
		
		// Background sprite with dithering turned on before it is drawn.
		this.setBackground(new SpriteBackground(new Sprite(0, 0, textureManager.gameBgRegion.deepCopy()) {
			protected void onInitDraw(GL10 pGL) {
				GLHelper.enableDither(pGL);
				super.onInitDraw(pGL);
			}
		}));
		
		// Twenty star sprites at random spots, x in [0, 1000) and y in [0, 570).
		for (int i = 0; i < 20; i++) {
			float x = (float)(Math.random() * 1000);
			float y = (float)(Math.random() * 570);
			this.attachChild(new Sprite(x, y, textureManager.starRegion));
		}
		// loadGrid runs before the snapping loop because setBlockInGrid reads gridX and gridY; the
		// loop snaps each loaded block by pointing moveableBlock at it in turn.
		addBox();
		loadGrid();
		loadLevel();
		for (Block block : blockList) {
			moveableBlock = block;
			setBlockInGrid();
		}
		// Cleared so no block starts selected; dropping isFirstCall stops later snaps from
		// overwriting pre-positions.
		moveableBlock = null;
		isFirstCall = false;
		addLevelNoNMoves();
		addButtons();
		
		// Game music restarts from the beginning and loops only when the sound flag is on.
		if (Utility.flagSound) {
			audioManager.gamePlayMusic.seekTo(0);
			audioManager.gamePlayMusic.play();
			audioManager.gamePlayMusic.setLooping(true);
		}
	}
	
	/**
	 * Boundaries are the grid origin (255, 40) plus gridSize steps, with small extra offsets on
	 * the first columns and rows: gridX runs 265, 349, 432, 516, 603, 690, 777 and gridY runs 50,
	 * 135, 219, 303, 388, 475, 562.
	 */
	private void loadGrid() {
		gridSprite = new Sprite(255, 40, textureManager.gridRegion.deepCopy());
		
		for (int i = 0; i < 7; i++) {			
			if (i == 0) {
				gridX[i] =gridSprite.getX()+ 10 + gridSize*i;
			} else if (i == 1) {
				gridX[i] = gridSprite.getX()+ 7 + gridSize * i;
			} else if(i == 2) {
				gridX[i] = gridSprite.getX()+ 3 + gridSize * i;
			} else {
				gridX[i] = gridSprite.getX()+ gridSize * i;
			}
		}
		for (int i = 0; i < 7; i++) {
			if (i == 0) {
				gridY[i] = gridSprite.getY()+ 10 + gridSize * i;
			} else if (i == 1) {
				gridY[i] = gridSprite.getY() + 8 + gridSize * i;
			} else if (i == 2) {
				gridY[i] = gridSprite.getY() + 5 + gridSize * i;
			} else if (i == 3) {
				gridY[i] = gridSprite.getY() + 2 + gridSize * i;
			} else {
				gridY[i] = gridSprite.getY() + gridSize * i;
			}
		}
	}
	/**
	 * Centres the box on (512, 300) and puts the grey arrow at 80% size 40 pixels inside the box's
	 * right edge, 82 pixels above its middle.
	 */
	private void addBox() {
		boxSprite = new Sprite(512 - (textureManager.boxRegion.getWidth()/2), 300 - (textureManager.boxRegion.getHeight() / 2), textureManager.boxRegion.deepCopy());
		attachChild(boxSprite);
		arrowSprite = new Sprite(boxSprite.getX() + boxSprite.getWidth() - 40, boxSprite.getY() + (boxSprite.getHeight()/2) - 82, textureManager.greyArrowRegion.getWidth()*0.8f, textureManager.greyArrowRegion.getHeight()*0.8f, textureManager.greyArrowRegion.deepCopy());
		attachChild(arrowSprite);
	}
	
	/**
	 * Four buttons at 70% size, each tagged with its user data and registered as a touch area so
	 * onAreaTouched receives it.
	 */
	private void addButtons() {
		backBtnSprite = new Sprite(5 , 5, textureManager.btnBackRegion.getWidth() * 0.7f, textureManager.btnBackRegion.getHeight() * 0.7f, textureManager.btnBackRegion.deepCopy());
		backBtnSprite.setUserData(USERDATA_BACK);
		registerTouchArea(backBtnSprite);
		attachChild(backBtnSprite);
		// Slides between x = 5 and x = 30, 0.7 s each way, forever.
		backBtnSprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.7f, 5, 30), new MoveXModifier(0.7f, 30, 5))));
		
		restartBtnSprite = new Sprite(Constants.CAMERA_WIDTH - 5 - (textureManager.btnRestartRegion.getWidth() * 0.7f) , 5, textureManager.btnRestartRegion.getWidth() * 0.7f, textureManager.btnRestartRegion.getHeight() * 0.7f, textureManager.btnRestartRegion.deepCopy());
		restartBtnSprite.setUserData(USERDATA_RESTART);
		registerTouchArea(restartBtnSprite);
		attachChild(restartBtnSprite);
		// Pulses scale from 1 to 0.8 and back, 0.6 s each way.
		restartBtnSprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.6f, 1f, 0.8f), new ScaleModifier(0.6f, 0.8f, 1f))));
		
		// Bottom-left with its bottom edge at y = 595; the art is mirrored and spins -20 degrees
		// every 0.2 s.
		undoBtnSprite = new Sprite(5 , 595 - (textureManager.btnUndoRegion.getHeight() * 0.7f), textureManager.btnUndoRegion.getWidth() * 0.7f, textureManager.btnUndoRegion.getHeight() * 0.7f, textureManager.btnUndoRegion.deepCopy());
		undoBtnSprite.setFlippedHorizontal(true);
		undoBtnSprite.setUserData(USERDATA_UNDO);
		registerTouchArea(undoBtnSprite);
		attachChild(undoBtnSprite);
		undoBtnSprite.registerEntityModifier(new LoopEntityModifier(new RotationByModifier(0.2f, -20)));
		
		// Redo reuses the undo texture unmirrored at bottom-right and spins the other way.
		redoBtnSprite = new Sprite(Constants.CAMERA_WIDTH - 5 - (textureManager.btnUndoRegion.getWidth() * 0.7f), 595 - (textureManager.btnUndoRegion.getHeight() * 0.7f), textureManager.btnUndoRegion.getWidth() * 0.7f, textureManager.btnUndoRegion.getHeight() * 0.7f, textureManager.btnUndoRegion.deepCopy());
		redoBtnSprite.setUserData(USERDATA_REDO);
		registerTouchArea(redoBtnSprite);
		attachChild(redoBtnSprite);
		redoBtnSprite.registerEntityModifier(new LoopEntityModifier(new RotationByModifier(0.2f, 20)));
	}
	
	/**
	 * Two label plates at y = 350, the level number at the left screen edge and the move count at
	 * the right, each sliding in from off screen over 1.5 s.
	 */
	private void addLevelNoNMoves() {
		levelBgSprite = new Sprite(0, 350, textureManager.showLevelRegion.getWidth() * 0.7f, textureManager.showLevelRegion.getHeight() * 0.6f, textureManager.showLevelRegion.deepCopy());
		attachChild(levelBgSprite);
		
		movesBgSprite = new Sprite(Constants.CAMERA_WIDTH - (textureManager.showLevelRegion.getWidth() * 0.8f), 350, textureManager.showLevelRegion.getWidth() * 0.8f, textureManager.showLevelRegion.getHeight() * 0.6f, textureManager.showLevelRegion.deepCopy());
		attachChild(movesBgSprite);
		
		Font font = Utility.loadCustomFont(25, Color.YELLOW, "font/TR Comic Sans MS Bold.ttf", unblockMe);
		
		levelNoText = new Text(0, 0, font, "Level - " + Utility.levelId);
		levelNoText.setPosition(7, 15);
		levelBgSprite.attachChild(levelNoText);
		
		// A ChangeableText built from a string keeps that string's length as its character limit,
		// so the trailing spaces give "Moves : 0   " room for counts up to four digits.
		movesText = new ChangeableText(512, 580, font, "Moves : " + noOfMoves + "   ");
		movesText.setPosition(10, 15);
		movesBgSprite.attachChild(movesText);
		
		levelBgSprite.registerEntityModifier(new MoveXModifier(1.5f, 0 - levelBgSprite.getWidth(), 0));
		movesBgSprite.registerEntityModifier(new MoveXModifier(1.5f, Constants.CAMERA_WIDTH + (textureManager.showLevelRegion.getWidth() * 0.8f), Constants.CAMERA_WIDTH - (textureManager.showLevelRegion.getWidth() * 0.8f)));
	}
	
	/**
	 * Reads xml/level<levelId>.xml and makes a block from each child: blue and yellow are
	 * vertical, green and purple horizontal, red horizontal and marked red; any other type is
	 * skipped.
	 */
	private void loadLevel() {
		LevelManager lm = new LevelManager(unblockMe);
		ArrayList<Child> childList = lm.loadLevel("xml/level"+Utility.levelId+".xml");
		for (Child child : childList) {
			if (child.getType().equals("blueBox")) {
				addBlock(child, textureManager.blueBlockRegion.deepCopy(), true, false);
			} else if (child.getType().equals("greenBox")) {
				addBlock(child, textureManager.greenBlockRegion.deepCopy(), false, false);
			} else if (child.getType().equals("purpleBox")) {
				addBlock(child, textureManager.purpleBlockRegion.deepCopy(), false, false);
			} else if (child.getType().equals("redBox")) {
				addBlock(child, textureManager.redBlockRegion.deepCopy(), false, true);
			} else if (child.getType().equals("yellowBox")) {
				addBlock(child, textureManager.yellowBlockRegion.deepCopy(), true, false);
			}
		}
	}
	
	/**
	 * The block's position in blockList is the index that the undo and redo lists store.
	 */
	private void addBlock(Child child,TextureRegion textureRegion,boolean isVertical,boolean isRed) {
		Block block = new Block(child.getX(), child.getY(), textureRegion.deepCopy(), isVertical, isRed);
		registerTouchArea(block);
		blockList.add(block);
		attachChild(block);
	}

	/**
	 * Does nothing on an empty list; otherwise the newest entry's block is asked to step back, one
	 * move is removed only if it reports success, and the entry moves to redoIndexList either way.
	 */
	private void undo() {
		int size = undoIndexList.size();
		if (size > 0) {
			size = size - 1;
			int data = undoIndexList.get(size);
			if (blockList.get(data).setPositionWhenClickUndo()) {
				removeMove();
			}
			redoIndexList.add(data);
			undoIndexList.remove(size);
		}
	}
	/**
	 * Only when the block reports a redo step are a move added and the entry moved back to
	 * undoIndexList; otherwise the entry stays in redoIndexList.
	 */
	private void redo() {
		int size = redoIndexList.size();
		if (size > 0) {
			size = size - 1;
			int data = redoIndexList.get(size);
			if (blockList.get(data).setPositionWhenClickRedo()) {
				addMove();
				undoIndexList.add(data);
				redoIndexList.remove(size);
			}
		}
	}
	
	/**
	 * Plays the click when sound is on, then bumps and shows the count; redo also comes through
	 * here.
	 */
	private void addMove() {
		if (Utility.flagSound) {
			audioManager.clickSound.play();
		}
		noOfMoves++;
		movesText.setText("Moves : " + noOfMoves);
	}

	private void removeMove() {
		noOfMoves--;
		movesText.setText("Moves : " + noOfMoves);
	}
	
	// Snaps the moving block to the nearest grid cell; a red block past column 5 ends the level.
	private void setBlockInGrid() {
		// A red block at or past gridX[5] (690) is placed at gridX[6] and GameOverScene opens as a
		// child scene that takes updates and touches while this scene stays drawn beneath it.
		if (moveableBlock.isRed() && moveableBlock.getX() >= gridX[5]) {
			moveableBlock.setPosition(gridX[6], moveableBlock.getY());
			setChildScene(new GameOverScene(textureManager, unblockMe, noOfMoves), false, true, true);
		} else {
			// Each pass checks one cell after clamping the block inside the grid: less than 43
			// pixels past boundary i snaps back to it, further on snaps to i+1. A vertical block
			// at y 150 matches nothing on pass 0, snaps to 135 on pass 1, and later passes leave
			// it alone since it sits on a boundary.
			for (int i = 0; i < 6; i++) {
				if(moveableBlock.isVertical()){
					if(moveableBlock.getY() < gridY[0]){
						moveableBlock.setPosition(moveableBlock.getX(), gridY[0]);
						// During construction the snapped spot also becomes the pre-position, so
						// checkBlockUpdate sees no change later.
						if(isFirstCall){
							moveableBlock.setPrePosition(moveableBlock.getX(), gridY[0]);
						}
					}else if(moveableBlock.getY() + moveableBlock.getHeight() > gridY[6]){
						moveableBlock.setPosition(moveableBlock.getX(), gridY[6]-moveableBlock.getHeight());
						if(isFirstCall){
							moveableBlock.setPrePosition(moveableBlock.getX(), gridY[6]-moveableBlock.getHeight());
						}
					}else if(moveableBlock.getY() < gridY[i]+43 && moveableBlock.getY() > gridY[i]){
						moveableBlock.setPosition(moveableBlock.getX(),gridY[i]);
						if(isFirstCall){
							moveableBlock.setPrePosition(moveableBlock.getX(),gridY[i]);
						}
					}else if(moveableBlock.getY() > gridY[i]+43 && moveableBlock.getY() < gridY[i+1]){
						moveableBlock.setPosition(moveableBlock.getX(),gridY[i+1]);
						if(isFirstCall){
							moveableBlock.setPrePosition(moveableBlock.getX(),gridY[i+1]);
						}
					}
				} else {
					// Horizontal blocks follow the same rules on x against gridX.
					if (moveableBlock.getX() < gridX[0]) {
						moveableBlock.setPosition(gridX[0],moveableBlock.getY());
						if(isFirstCall){
							moveableBlock.setPrePosition(gridX[0],moveableBlock.getY());
						}
					}else if(moveableBlock.getX() + moveableBlock.getWidth() > gridX[6]){
						moveableBlock.setPosition(gridX[6]-moveableBlock.getWidth(), moveableBlock.getY());
						if(isFirstCall){
							moveableBlock.setPrePosition(gridX[6]-moveableBlock.getWidth(), moveableBlock.getY());
						}
					}else if(moveableBlock.getX() < gridX[i]+43 && moveableBlock.getX() > gridX[i]){
						moveableBlock.setPosition(gridX[i],moveableBlock.getY());
						if(isFirstCall){
							moveableBlock.setPrePosition(gridX[i],moveableBlock.getY());
						}
					}else if(moveableBlock.getX() > gridX[i]+43 && moveableBlock.getX() < gridX[i+1]){
						moveableBlock.setPosition(gridX[i+1],moveableBlock.getY());
						if(isFirstCall){
							moveableBlock.setPrePosition(gridX[i+1],moveableBlock.getY());
						}
					}
				}	
			}
		}
	}
	
	/**
	 * If the selected block overlaps any other block, puts it back at its position before the last
	 * drag step along its own axis, ends the drag, snaps it and returns true. Returns false when
	 * nothing is selected, nothing overlaps or no step is recorded yet.
	 */
	private boolean isCollide() {
		if (moveableBlock != null) {
			int size = blockList.size();
			
			for (int i = 0; i < size; i++) {				
				if (!blockList.get(i).equals(moveableBlock) && moveableBlock.collidesWith(blockList.get(i))) {
					if (moveableOldX != 0 && moveableOldY != 0) {
						if (moveableBlock.isVertical()) {
							moveableBlock.setPosition(moveableBlock.getX(), moveableOldY);
						} else {
							moveableBlock.setPosition(moveableOldX, moveableBlock.getY());
						}
						// Zeroing the saved position means a repeat call finds no step to undo
						// until the next move event.
						moveableOldX = 0;
						moveableOldY = 0;
						moveableBlock.setMoving(false);
						setBlockInGrid();
						return true;
					}
				}
			}
		}
		return false;
	}
	
	private void checkBlockUpdate() {
		// A move counts only when the block's position differs from its position at the last
		// release. When it does, the old spot is pushed to the block's undo points and its list
		// index to undoIndexList, and the steps left to redo are dropped.
		if (moveableBlock.getPrePositionX() != moveableBlock.getX() || moveableBlock.getPrePositionY() != moveableBlock.getY()) {
			addMove();
			redoIndexList.clear();
			moveableBlock.addUndoPoints(moveableBlock.getPrePositionX(), moveableBlock.getPrePositionY());
			undoIndexList.add(blockList.indexOf(moveableBlock));
			moveableBlock.setPrePosition(moveableBlock.getX(), moveableBlock.getY());
		}
	}
	
	/**
	 * Touch-down on a block selects it and notes the finger position for onSceneTouchEvent's
	 * deltas. Touch-up on any registered sprite first finishes a pending drag the same way
	 * onSceneTouchEvent does, then acts on the button tag; moves return false here.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		boolean handled = false;
		
		if (pTouchArea instanceof Sprite) {
			touchSprite = (Sprite)pTouchArea;
			// Every registered area needs non-null user data, since toString is called on it for
			// each touch.
			String userData = touchSprite.getUserData().toString();
			if(pSceneTouchEvent.isActionDown()) {
				if (userData.equals(Constants.USERDATA_BLOCK)) {
					moveableBlock = (Block)touchSprite;
					moveableBlock.setMoving(true);
					touchX = pSceneTouchEvent.getX();
					touchY = pSceneTouchEvent.getY();
					handled = true;
				} 
			} else if (pSceneTouchEvent.isActionUp()) {
				if (moveableBlock != null) {
					setBlockInGrid();
					moveableBlock.setMoving(false);
					checkBlockUpdate();
					moveableBlock = null;
					moveableOldX = 0;
					moveableOldY = 0;
				}
				if (userData.equals(USERDATA_RESTART)) {
					// Restart clears this scene on the update thread and asks the game to set up
					// the game scene again.
					clearScene();
					unblockMe.setScene(Constants.GAME_SCENE);
				} else if (userData.equals(USERDATA_BACK)) {
					// Back pauses the music if it is playing before switching to level select.
					if (audioManager.gamePlayMusic.isPlaying()) {
						audioManager.gamePlayMusic.pause();
					}
					clearScene();
					unblockMe.setScene(Constants.LEVEL_SELECT_SCENE);
				} else if (userData.equals(USERDATA_UNDO)) {
					undo();
				} else if (userData.equals(USERDATA_REDO)) {
					redo();
				}
				handled = true;
			}
		}
		
		return handled;
	}
	
	/**
	 * The detaching and clearing are posted to the engine's update thread so the entity tree is
	 * not changed while the engine is updating or drawing it.
	 */
	private void clearScene(){
		unblockMe.runOnUpdateThread(new Runnable() {
			public void run() {
				detachChildren();
				clearEntityModifiers();
				clearTouchAreas();
				clearUpdateHandlers();
			}
		});
	}
	
	/**
	 * A collision found by isCollide ends the call with false. Otherwise a move event shifts the
	 * dragged block by the finger's change since the last event, only along its axis, and a
	 * release snaps and records the move.
	 */
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (!isCollide()) {
			if (moveableBlock != null) {
				if (pSceneTouchEvent.isActionMove() && moveableBlock.isMoving()) {
					moveableOldX = moveableBlock.getX();
					moveableOldY = moveableBlock.getY();
					
					// With touchX at 300 and the finger now at 320, a horizontal block moves 20
					// pixels right and 320 becomes the new reference; only the axis in use has its
					// reference updated.
					float offX = pSceneTouchEvent.getX() - touchX;
					float offY = pSceneTouchEvent.getY() - touchY;
					
					if (moveableBlock.isVertical()) {
						moveableBlock.setPosition(moveableBlock.getX(), moveableBlock.getY() + offY);
						touchY = pSceneTouchEvent.getY();
					} else {
						moveableBlock.setPosition(moveableBlock.getX() + offX, moveableBlock.getY());
						touchX = pSceneTouchEvent.getX();
					}
				} else if (pSceneTouchEvent.isActionUp()) {
					setBlockInGrid();
					moveableBlock.setMoving(false);
					checkBlockUpdate();
					moveableBlock = null;
					moveableOldX = 0;
					moveableOldY = 0;
				}
			}
		} else {
			return false;
		}
		return true;
	}
	
	/**
	 * Every frame clamps the selected block inside the grid on both axes. A red block dragged past
	 * gridX[5] is set to gridX[6] - 50 (727), GameOverScene opens and this scene stops updating.
	 */
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);		
		if (moveableBlock != null) {
			if (moveableBlock.isRed() && moveableBlock.getX()> gridX[5]) {
				moveableBlock.setPosition(gridX[6] - 50, moveableBlock.getY());
				setChildScene(new GameOverScene(textureManager, unblockMe, noOfMoves), false, true, true);
				setIgnoreUpdate(true);
			}
			if (moveableBlock.getY() + moveableBlock.getHeight() > gridY[6]) {
				moveableBlock.setPosition(moveableBlock.getX(), gridY[6] - moveableBlock.getHeight());
			} else if (moveableBlock.getY() < gridY[0]) {
				moveableBlock.setPosition(moveableBlock.getX(), gridY[0]);
			}
			// The red block is exempt from the right-edge clamp so it can pass the grid's right
			// boundary.
			if (moveableBlock.getX() + moveableBlock.getWidth() > gridX[6] && !moveableBlock.isRed()) {
				moveableBlock.setPosition(gridX[6] - moveableBlock.getWidth(), moveableBlock.getY());
			} else if (moveableBlock.getX() < gridX[0]) {
				moveableBlock.setPosition(gridX[0], moveableBlock.getY());
			}
		}
	}

}
