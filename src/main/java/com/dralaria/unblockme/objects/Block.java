/*
 * Represents one sliding puzzle block as a sprite that carries its orientation, whether it is the
 * red block, a moving flag, a remembered previous position and two position stacks for undo and
 * redo. Undo pops the newest undo point, pushes the current position onto the redo stack, moves
 * the block there and records it as the previous position; redo mirrors this in the other
 * direction. The undo history grows only through addUndoPoints, so a position must be pushed there
 * before a move for that move to be undoable.
 */
package com.dralaria.unblockme.objects;

import android.graphics.Point;

import com.dralaria.unblockme.common.Constants;

import java.util.ArrayList;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Block extends Sprite {

	private boolean isMoving;
	private boolean isVertical;
	private boolean isRed;
	private float prePositionX, prePositionY;
	
	/**
	 * Used as a stack whose top is the last element; coordinates are stored truncated to int.
	 */
	private ArrayList<Point> undoPoints;
	private ArrayList<Point> redoPoints;
	
	public Block(float pX, float pY, TextureRegion pTextureRegion,boolean isVertical, boolean isRed) {
		// The shared region is deep-copied so each block gets its own texture region.
		super(pX, pY, pTextureRegion.deepCopy());
		this.setUserData(Constants.USERDATA_BLOCK);
		isMoving = false;
		this.isRed = isRed;
		this.isVertical = isVertical;
		this.prePositionX = pX;
		this.prePositionY = pY;		
		undoPoints = new ArrayList<Point>();
		redoPoints = new ArrayList<Point>();
	}

	public boolean isMoving() {
		return isMoving;
	}

	public void setMoving(boolean isMoving) {
		this.isMoving = isMoving;
	}

	public boolean isVertical() {
		return isVertical;
	}

	public void setVertical(boolean isVertical) {
		this.isVertical = isVertical;
	}

	public void setPrePosition(float x, float y) {
		this.prePositionX = x;
		this.prePositionY = y;
	}
	
	public float getPrePositionX() {
		return prePositionX;
	}

	public float getPrePositionY() {
		return prePositionY;
	}

	public boolean isRed() {
		return isRed;
	}
	

	/**
	 * Returns false and changes nothing when the undo stack is empty. Example: undo holds
	 * (100,200) and the block sits at (100,300); afterwards the block and its previous position
	 * are (100,200) and redo holds (100,300).
	 */
	public boolean setPositionWhenClickUndo(){
		
		boolean flag = false;
		int size = undoPoints.size();
		if(size > 0){
			Point point = undoPoints.get(size - 1);
			redoPoints.add(new Point((int)this.getX(), (int)this.getY()));
			undoPoints.remove(size - 1);
			this.setPosition(point.x, point.y);
			this.setPrePosition(point.x, point.y);
			flag = true;
		}
		return flag;
	}
	
	public boolean setPositionWhenClickRedo(){
		
		boolean flag = false;
		int size = redoPoints.size();
		if(size > 0){
			Point point = redoPoints.get(size - 1);
			redoPoints.remove(size - 1);
			undoPoints.add(new Point((int)this.getX(), (int)this.getY()));
			this.setPosition(point.x, point.y);
			// Keeping the previous position in step means it matches where undo or redo placed the
			// block.
			this.setPrePosition(point.x, point.y);
			flag = true;
		}
		return flag;
	}
	
	/**
	 * The int cast truncates toward zero, so (100.7, 40.2) is stored as (100, 40).
	 */
	public void addUndoPoints(float x , float y){
		undoPoints.add(new Point((int)x, (int)y));
	}

}
