package com.dralaria.unblockme.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.dralaria.unblockme.UnblockMe;

/**
 * Wraps the activity's private preferences; each level's star count is stored under the key
 * "level" plus its number.
 */
public class DataManager {
	private SharedPreferences gamePreferences;
	private SharedPreferences.Editor prefEditor;
	private final static String PREF_FIRST_RUN = "PREF_FIRST_RUN"; 

	public DataManager(UnblockMe unblockMe){
		this.gamePreferences = unblockMe.getPreferences(Context.MODE_PRIVATE);
		this.prefEditor = gamePreferences.edit();
		// On first run, seeds levels 1 to 24 with zero stars, clears the first-run flag and turns
		// sound on.
		if(isFirstRun()){
			setInitialLevelDetail();
			setFirstRun(false);
			setSoundValue(true);
		}
	}
	/**
	  * Set indicator if the app loaded for the first time
	  * @param value - true if running first time
	  */
	private void setFirstRun(boolean value){
		prefEditor.putBoolean(PREF_FIRST_RUN, value);
		prefEditor.commit();
	}
	/**
	  * Get indicator if the app loaded for the first time
	  * @return true if running first time. false otherwise.
	  */
	private boolean isFirstRun() {
		return gamePreferences.getBoolean(PREF_FIRST_RUN, true);
	}
	/**
	  * Clear the game data saved in the app.
	  */
	public void resetData(){
		prefEditor.clear().commit();
	}
	/**
	  * Create initial data if app loaded the first time
	  */
	private void setInitialLevelDetail(){
		// Takes a fresh editor and stores it back in the field, so later calls on prefEditor use
		// this one.
		prefEditor = gamePreferences.edit();
		for(int i=1; i<=24; i++){
			prefEditor.putInt("level"+i, 0);
		}
		prefEditor.commit();
	}
	/**
	  * Read no of star achieved for the given level
	  * @param level - level number
	  * @return achieved star for the given level
	  */
	public int getStar(int level){
		// A level that was never written reads as zero stars.
		return gamePreferences.getInt("level"+level, 0);
	}
	/**
	  * Set no of star achieved for the given level
	  * @param level - level number
	  * @param starCount - no of star
	  */
	public void setStar(int level, int starCount){
		prefEditor = gamePreferences.edit();
		prefEditor.putInt("level"+level, starCount);
		prefEditor.commit();
	}
	/**
	  * Set sound on/off in app
	  * @param value - true if want to on sound otherwise false
	  */
	public void setSoundValue(boolean value){
		prefEditor.putBoolean("soundOn", value).commit();
	}
	/**
	  * Get current sound value in app
	  * @return - true if want to on sound otherwise false
	  */
	public boolean getSoundValue(){
		// Defaults to false when no value is stored, for example after resetData clears
		// everything.
		return gamePreferences.getBoolean("soundOn", false);
	}
}
