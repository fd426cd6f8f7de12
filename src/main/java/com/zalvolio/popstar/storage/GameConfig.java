/*
 * Gathers the game's fixed data in one place: asset file paths, image keys for score texts, level
 * score thresholds, and the Chinese prompt and tip strings shown to the player. Entries have no
 * keys, so each is reached only by its position in its array.
 */
package com.zalvolio.popstar.storage;

/**
 * SCORE_THRESHOLDS holds 30 ascending values: 1000, 3000, 6000, then steps of 2000 from 7000 to
 * 19000, 3000 up to 49000 and 4000 up to 89000.
 */
public class GameConfig {

	/**
	 * 游戏资源路径
	 */
	public static final String[] RESOURCE_PATHS = new String[] {
			"gfx/res_frams.xml", "gfx/res.xml", "gfx/btn_game_start.xml" };

	/**
	 * 得分图片
	 */
	public static final String[] TEXT_KEYS = { "text_excellence",
			"text_good", "text_perfect" };


	/**
	 * 关卡分数基数
	 */
	public static final int[] SCORE_THRESHOLDS = { 1000, 3000, 6000, 7000,
			9000, 11000, 13000, 15000, 17000, 19000, 22000, 25000, 28000,
			31000, 34000, 37000, 40000, 43000, 46000, 49000, 53000, 57000,
			61000, 65000, 69000, 73000, 77000, 81000, 85000, 89000 };

	/**
	 * 提示信息
	 */
	public static final String[] PROMPT_TEXTS = { "退出游戏?", "已存在关卡进度" };

	/**
	 * 获取道具提示信息
	 */
	public static final String[] TIP_TEXTS = { "逆天人品!炸弹,变色,刷新各1个",
			"耶!当前分数增加50分!", "当前分数增加100分!太棒了",
			"人品爆发!获得变色道具1个", "当前分数增加2000分,不可思议!",
			"哇!获得炸弹道具1个", "吊炸天!当前分数增加500分",
			"不错!获得刷新道具1个" };

	/**
	 * 附加图片路径
	 */
	public static final String[] ADDITION_IMAGES = { "addition/01.png",
			"addition/02.png", "addition/03.png", "addition/04.png",
			"addition/05.png", "addition/06.png", "addition/07.png",
			"addition/08.png", "addition/09.png", "addition/10.png",
			"addition/11.png", "addition/12.png", "addition/13.png",
			"addition/qiandao.png", "addition/16.png", "addition/17.png",
			"addition/18.png", "addition/19.png" };

}
