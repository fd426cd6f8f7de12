/*
 * All state is static, so every class reads and writes the same values; the initial values here
 * apply until something assigns them.
 */
package com.zalvolio.popstar.storage;

import com.zalvolio.popstar.ui.StateSprite;

/**
 * The game's shared state. SaveManager writes it and PopStarLauncher reads it back at start.
 */
public class GameData {

	public static boolean soundOn = true;
	public static int level = 1;
	// 当前分数
	public static int currentScore = 0;
	public static int highScore = 0;
	public static int targetScore = 0;
	// 关卡的开始积分
	public static int levelScoreOrigin = 0;
	// 道具数量
	public static int boomCount = 0;
	public static int discolorCount = 0;
	public static int reloadCount = 0;
	// 有可继续的关卡
	public static boolean hasSavedGame = false;
	// 下一次建棋盘时读取存档
	public static boolean continueGame = false;
	// 新手礼包、礼包按钮
	public static boolean showGiftPack = true;
	public static boolean showPackage = true;
	// 转盘
	public static boolean turntablePay = false;
	public static int turntableCount = 0;
	// 签到
	public static int claimDay = 0;
	/**
	 * Starts null; both check-in listeners call equals on it, so it must be set before either
	 * runs.
	 */
	public static String today;
	public static boolean checkInPending = true;
	/**
	 * ContinuePayCallback lowers this by one before passing it to onRoundEnd.
	 */
	public static int chanceCount = 0;
	public static boolean busy = false;
	public static boolean locked = false;
	public static boolean rewardsUnlocked = false;
	// 棋盘上的100颗星星
	public static StateSprite[] stars = new StateSprite[100];
}
