/*
 * Saves and restores game progress in one Android SharedPreferences file. The constructor must run
 * first, since it sets the static prefs every other method reads; save copies current GameData
 * fields in, and each getter reads one back with a default when absent.
 */
package com.zalvolio.popstar.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class SaveManager {

	/**
	 * Null until the constructor runs; any static call before then throws NullPointerException.
	 */
	public static SharedPreferences prefs = null;
	private final String prefsName = "levelmealone";


	public SaveManager(Context context) {
		prefs = context.getSharedPreferences(prefsName, 0);
	}


	/**
	 * flags[0] is stored as key_continue, flags[1] decides whether DATE is written, and an
	 * optional flags[2] copies highScore into key_prehgsc; fewer than two flags throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static void save(boolean...flags) {
		boolean isContinue = flags[0];
		boolean setDate = flags[1];
		boolean savePreHighScore = false;
		if(flags.length>=3){
			savePreHighScore = flags[2];
		}
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("key_sound", GameData.soundOn);
		editor.putInt("key_level", GameData.level);
		editor.putInt("key_score", GameData.currentScore);
		editor.putInt("key_highscore", GameData.highScore);
		editor.putInt("key_boom_count", GameData.boomCount);
		editor.putInt("key_discolor_count", GameData.discolorCount);
		editor.putInt("key_reload_count", GameData.reloadCount);
		editor.putBoolean("key_continue", isContinue);
		//关卡的开始积分
		editor.putInt("curLevelScoreOrigin", GameData.levelScoreOrigin);
		editor.putBoolean("isshowlibao", GameData.showGiftPack);
		//转盘
		editor.putBoolean("turntablepay", GameData.turntablePay);
		editor.putInt("turntablecount", GameData.turntableCount);
		editor.putBoolean("ishownewpack", GameData.showPackage);
		if(savePreHighScore) editor.putInt("key_prehgsc", GameData.highScore);
		editor.putInt("DBCOUNT", GameData.claimDay);
		if(setDate) editor.putString("DATE", GameData.today);
		// Stars are written only once stars[1] exists; each slot gives its index if visible or -1,
		// each followed by a comma, so three stars with the middle one hidden give "2,-1,0,".
		if(GameData.stars[1] != null){
			StringBuilder stringBuilder = new StringBuilder();
			for(int i =0;i<GameData.stars.length;i++){
				if (GameData.stars[i].isVisible()) {
					stringBuilder.append(GameData.stars[i].getIndex()+",");
				}
				else{
					stringBuilder.append("-1,");
				}
			}
			editor.putString("key_stars", stringBuilder.toString());
		}
		// commit writes synchronously, so the data is stored when save returns.
		editor.commit();
	}
	
	public static int[] loadStars(){
		String[] stars = prefs.getString("key_stars", "").split(",");
		// Always reads exactly 100 values, so the saved string must hold at least 100 numbers;
		// with the empty default, Integer.valueOf("") throws NumberFormatException.
		int[] intStars = new int[100];
		for(int i=0;i<intStars.length;i++){
			intStars[i] = Integer.valueOf(stars[i]);
		}
		return intStars;
	}

	public static boolean isContinue() {
		return prefs.getBoolean("key_continue", false);
	}

	public static boolean isSoundOn() {
		return prefs.getBoolean("key_sound", true);
	}

	public static int getLevel() {
		return prefs.getInt("key_level", 1);
	}

	public static int getScore() {
		return prefs.getInt("key_score", 0);
	}

	public static int getHighScore() {
		return prefs.getInt("key_highscore", 0);
	}

	/**
	 * Tool counts default to 1 each when never saved.
	 */
	public static int getBoomCount() {
		return prefs.getInt("key_boom_count", 1);
	}

	public static int getDiscolorCount() {
		return prefs.getInt("key_discolor_count", 1);
	}

	public static int getReloadCount() {
		return prefs.getInt("key_reload_count", 1);
	}

	public static int getLevelScoreOrigin() {
		return prefs.getInt("curLevelScoreOrigin", 0);
	}

	public static boolean isLibaoShown() {
		return prefs.getBoolean("isshowlibao", true);
	}
	
	public static boolean isTurntablePay(){
		return prefs.getBoolean("turntablepay", false);
	}
	
	public static int getTurntableCount(){
		return prefs.getInt("turntablecount", 0);
	}
	
	public static boolean isLocked(){
		return false;
	}
	
	public static int getClaimDay(){
		return prefs.getInt("DBCOUNT", 0);
	}
	
	public static String getDate(){
		return prefs.getString("DATE", "");
	}
	
	public static int getPreHighScore(){
		return prefs.getInt("key_prehgsc", 0);
	}
}
