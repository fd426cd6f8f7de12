/*
 * Handles a click on a reward option in the popup by playing the select sound and then requesting
 * a reward with a callback chosen by mode. Mode 1 uses AdOptionRewardCallback and mode 2 uses
 * AdSlideRewardCallback; any other mode only plays the sound.
 */
package com.zalvolio.popstar.dialog;

import com.zalvolio.popstar.effect.RewardHelper;
import com.zalvolio.popstar.effect.SoundManager;
import com.orange.entity.layer.MatchLayer;
import com.orange.entity.sprite.ButtonSprite;

/**
 * 奖励领取按钮点击监听器
 * mode=1：奖励道具各+5，返回主菜单
 * mode=2：奖励道具各+5，对话框滑出
 */
class AdOptionClickListener implements ButtonSprite.OnClickListener {

	/**
	 * This is package-visible so the callbacks can reach the popup and its game scene through
	 * parent.panel.
	 */
	final PopupLayer panel;

	private final int mode;
	private final MatchLayer layer;


	AdOptionClickListener(PopupLayer panel, int mode, MatchLayer layer)
	{
		this.panel = panel;
		this.mode = mode;
		this.layer = layer;
	}

	@Override
	public void onClick(ButtonSprite buttonSprite, float v, float v2)
	{
		SoundManager.playSound("select.mp3");
		// 领取奖励后返回主菜单
		if (this.mode == 1) {
			RewardHelper.requestReward("1", new AdOptionRewardCallback(this));
		}

		// 领取奖励后对话框滑出
		if (this.mode == 2) {
			RewardHelper.requestReward("2", new AdSlideRewardCallback(this, layer));
		}
	}
}
