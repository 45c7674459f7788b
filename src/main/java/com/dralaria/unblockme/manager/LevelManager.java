package com.dralaria.unblockme.manager;

import com.dralaria.unblockme.UnblockMe;
import com.dralaria.unblockme.game.Child;

import java.io.IOException;
import java.util.ArrayList;

import org.anddev.andengine.level.LevelLoader;
import org.anddev.andengine.level.LevelLoader.IEntityLoader;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.SAXUtils;
import org.xml.sax.Attributes;

/**
 * It is responsible to load level from xml file
 * and return it to game scene
 */

public class LevelManager {

	/**
	 * Holds the activity, which loadLevel passes to the level loader to open assets.
	 */
	private UnblockMe unblockMe = null;
	private ArrayList<Child> childList;
	
	public LevelManager(UnblockMe unblockMe) {
		this.unblockMe = unblockMe;
	}
	
	/**
	  * Read level data from xml file in assets folder from given path
	  * @param path - level name & path from where level xml need to load
	  * @return - level data stored in child list
	  */
	public ArrayList<Child> loadLevel(String path){
		
		final LevelLoader levelLoader = new LevelLoader();
		levelLoader.setAssetBasePath("game/");
		levelLoader.registerEntityLoader("level",
				new IEntityLoader() {

					@Override
					public void onLoadEntity(String pEntityName,
							Attributes pAttributes) {
						// A new list per "level" element, so each load starts empty and "child"
						// elements must come after it.
						childList = new ArrayList<Child>();
					}
				});
		
		levelLoader.registerEntityLoader("child",
				new IEntityLoader() {
					
				@Override
					public void onLoadEntity(final String pEntityName,
							final Attributes pAttributes) {
						Child child = new Child();
						child.setType(SAXUtils.getAttribute(pAttributes,"type", ""));
						// Missing attributes fall back to position 0, size 1 and rotation 0; a
						// missing type becomes an empty string.
						child.setX(SAXUtils.getFloatAttribute(pAttributes,"x", 0));
						child.setY(SAXUtils.getFloatAttribute(pAttributes,"y", 0));
						child.setWidth(SAXUtils.getFloatAttribute(pAttributes,"width", 1));
						child.setHeight(SAXUtils.getFloatAttribute(pAttributes,"height", 1));
						child.setRotation(SAXUtils.getFloatAttribute(pAttributes,"rotation", 0));
						childList.add(child);
					}
				});

		try {
			levelLoader.loadLevelFromAsset(unblockMe,path);
		} catch (final IOException e) {
			Debug.e(e);
		}
		return childList;
	}
}
