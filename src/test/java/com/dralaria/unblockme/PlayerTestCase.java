package com.dralaria.unblockme;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dralaria.unblockme.common.Constants;
import com.dralaria.unblockme.common.Utility;
import com.dralaria.unblockme.objects.Block;

import java.time.Duration;
import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game as Android does and plays it as a user: taps and drags on the activity's view at
 * scene coordinates, the back key, time on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PlayerTestCase {
	protected ActivityController<UnblockMe> controller;
	protected UnblockMe unblockMe;

	/**
	 * Utility's fields are static and outlive each test, so every test starts at level 1 with
	 * every sound flag on.
	 */
	@Before
	public void resetSharedState() {
		Utility.levelId = 1;
		Utility.flagSound = true;
		Utility.isGamePlayMusic = true;
		Utility.isMenuMusic = true;
		Utility.isLevelSelectMusic = true;
	}

	protected void start() {
		// setup() takes the activity through create, start, resume and visible, as a launch does.
		controller = Robolectric.buildActivity(UnblockMe.class).setup();
		unblockMe = controller.get();
	}

	/** Starts the game and waits out the loading scene. */
	protected void openMenu() {
		start();
		// The loading scene gives way to the menu between 1.9 and 2.1 seconds after start.
		idle(2100);
	}

	/** Menu, play, then the box of level n. */
	protected void openLevel(int n) {
		openMenu();
		tap(512, 320);
		// Boxes form six columns 140 apart from x 160 and rows 110 apart from y 158: level 8 gives
		// column 1, row 1, which is (300, 268).
		tap(160 + 140 * ((n - 1) % 6), 158 + 110 * ((n - 1) / 6));
	}

	protected void idle(long milliseconds) {
		// Only idling runs posted work, including the engine's 16 ms ticks, so nothing on screen
		// changes between calls.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
	}

	protected Scene scene() {
		return unblockMe.getEngine().getScene();
	}

	protected Object sceneId() {
		return scene().getUserData();
	}

	protected void touch(int action, float x, float y) {
		View view = ((ViewGroup) unblockMe.findViewById(android.R.id.content)).getChildAt(0);
		// The engine scales touches from view pixels back to camera units, so scene coordinates
		// are turned into view pixels first.
		MotionEvent event = MotionEvent.obtain(0, 0, action, x * view.getWidth() / Constants.CAMERA_WIDTH, y * view.getHeight() / Constants.CAMERA_HEIGHT, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		// Touches queued for the update thread run on the next tick, and 20 ms lets at least one
		// 16 ms tick pass.
		idle(20);
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** A finger put down at (x, y), moved by (dx, dy) in steps of 10, then lifted. */
	protected void drag(float x, float y, float dx, float dy) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		// Steps are at most 10 units along the longer axis: dx 85 gives 9 moves of about 9.4. A
		// zero drag sends only down and up.
		int steps = (int) Math.ceil(Math.max(Math.abs(dx), Math.abs(dy)) / 10);
		for (int i = 1; i <= steps; i++) {
			touch(MotionEvent.ACTION_MOVE, x + dx * i / steps, y + dy * i / steps);
		}
		touch(MotionEvent.ACTION_UP, x + dx, y + dy);
	}

	protected void back() {
		unblockMe.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(20);
	}

	/** The blocks of the game scene, in the order of the level file. */
	protected ArrayList<Block> blocks() {
		ArrayList<Block> blocks = new ArrayList<Block>();
		// Only direct children of the scene count, in child order.
		for (int i = 0; i < scene().getChildCount(); i++) {
			if (scene().getChild(i) instanceof Block) {
				blocks.add((Block) scene().getChild(i));
			}
		}
		return blocks;
	}

	/** Drags a block by (dx, dy) from its centre. */
	protected void drag(Block block, float dx, float dy) {
		drag(block.getX() + block.getWidth() / 2, block.getY() + block.getHeight() / 2, dx, dy);
	}

	/** The text of the game scene's move counter. */
	protected String moves() {
		// The first ChangeableText found depth-first is taken as the counter; trim drops spaces
		// around it.
		return find(scene(), ChangeableText.class).getText().trim();
	}

	/**
	 * Depth-first, children in order; null when nothing matches.
	 */
	private static <T> T find(Entity parent, Class<T> type) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			Entity child = parent.getChild(i);
			T found = type.isInstance(child) ? type.cast(child) : find(child, type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** How many children of parent with their corner inside the rectangle show the region's image. */
	protected static int count(Entity parent, TextureRegion region, float left, float top, float right, float bottom) {
		int count = 0;
		for (int i = 0; i < parent.getChildCount(); i++) {
			Entity child = parent.getChild(i);
			// Matched by texture, not by region, so every region of the same atlas counts; only
			// direct children are looked at.
			if (child instanceof BaseSprite && ((BaseSprite) child).getTextureRegion().getTexture() == region.getTexture()
					&& child.getX() >= left && child.getX() < right && child.getY() >= top && child.getY() < bottom) {
				count++;
			}
		}
		return count;
	}

	/** Level 1 in two moves: the blue block up out of the red one's row, then the red block out. */
	protected void finishLevelOne() {
		// Blocks follow the level file: 0 is red, 1 is blue. One cell is 85 units, and blue moves
		// from y 135 to 50, clearing red's row.
		drag(blocks().get(1), 0, -85);
		drag(blocks().get(0), 500, 0);
	}
}
