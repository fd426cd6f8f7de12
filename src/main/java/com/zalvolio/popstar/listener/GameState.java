package com.zalvolio.popstar.listener;

public enum GameState {
	NORMAL, // 正常游戏状态
	PAUSE, // 暂停界面
	LIBAO, // 礼包界面
	/**
	 * Set while a popup slides in; the back key is ignored.
	 */
	NULL, // 弹出动画中
	GAMEOVER,
	TURNTABLE, // 幸运转盘
}
