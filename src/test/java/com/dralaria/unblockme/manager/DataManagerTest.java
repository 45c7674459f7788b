/*
 * Checks that resetData clears a saved star count, so all 24 levels read zero stars, and that it
 * turns the sound value off rather than back to its first-run on.
 */
package com.dralaria.unblockme.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dralaria.unblockme.PlayerTestCase;

import org.junit.Test;

public class DataManagerTest extends PlayerTestCase {

	@Test
	public void resetDataClearsStarsAndSound() {
		start();
		DataManager dataManager = unblockMe.getDataManager();
		dataManager.setStar(3, 2);
		dataManager.resetData();
		for (int level = 1; level <= 24; level++) {
			assertEquals(0, dataManager.getStar(level));
		}
		assertFalse(dataManager.getSoundValue());
	}
}
