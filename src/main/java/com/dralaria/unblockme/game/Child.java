package com.dralaria.unblockme.game;

/**
 * One element of a level file: the block's type and its place, size and rotation in the scene.
 */
public class Child {
	private String type;
	/**
	 * Compared exactly, as floats, against the grid line values in LevelManagerTest, so level
	 * files must give those values.
	 */
	private float x, y;
	private float width, height;
	private float rotation;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}
}
