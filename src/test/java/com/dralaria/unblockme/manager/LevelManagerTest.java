/*
 * Loads each of the 24 level files through LevelManager and checks their layout against a 6 by 6
 * grid whose line positions are the lists below.
 */
package com.dralaria.unblockme.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dralaria.unblockme.PlayerTestCase;
import com.dralaria.unblockme.game.Child;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class LevelManagerTest extends PlayerTestCase {
	/**
	 * Column and row lines in scene coordinates; a block's x and y must equal one of them exactly,
	 * or indexOf gives -1 and the check fails.
	 */
	private static final List<Float> GRID_X = Arrays.asList(265f, 349f, 432f, 516f, 603f, 690f);
	private static final List<Float> GRID_Y = Arrays.asList(50f, 135f, 219f, 303f, 388f, 475f);

	/** Every level: blocks on the grid lines, inside the grid, no cell shared, one red block in the exit row. */
	@Test
	public void everyLevelFitsTheGrid() {
		start();
		for (int level = 1; level <= 24; level++) {
			HashSet<Integer> cells = new HashSet<Integer>();
			int reds = 0;
			for (Child child : new LevelManager(unblockMe).loadLevel("xml/level" + level + ".xml")) {
				int column = GRID_X.indexOf(child.getX());
				int row = GRID_Y.indexOf(child.getY());
				String type = child.getType();
				// Purple and yellow blocks span three cells and the others two; blue and yellow
				// stand, so they fill rows downward, while the rest fill columns to the right.
				int length = type.equals("purpleBox") || type.equals("yellowBox") ? 3 : 2;
				boolean standing = type.equals("blueBox") || type.equals("yellowBox");
				assertTrue("level " + level, column >= 0 && row >= 0 && type.matches("(red|green|purple|blue|yellow)Box"));
				for (int i = 0; i < length; i++) {
					int cellRow = standing ? row + i : row;
					int cellColumn = standing ? column : column + i;
					// Cells are numbered row * 6 + column, so a false from add means two blocks
					// share a cell; a lying block of length 3 at column 4 reaches column 6 and
					// also fails.
					assertTrue("level " + level, cellRow < 6 && cellColumn < 6 && cells.add(cellRow * 6 + cellColumn));
				}
				if (type.equals("redBox")) {
					reds++;
					assertEquals("level " + level, 2, row);
				}
			}
			assertEquals("level " + level, 1, reds);
		}
	}
}
