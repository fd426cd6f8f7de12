/*
 * Plays the select sound on a click and requests a reward, passing RewardHelper a
 * BonusAdRewardCallback bound to this listener's panel.
 */
package com.zalvolio.popstar.dialog;

import com.zalvolio.popstar.effect.RewardHelper;
import com.zalvolio.popstar.effect.SoundManager;
import com.orange.entity.sprite.ButtonSprite;

/**
 * 奖励按钮点击监听器
 * 请求奖励，成功后增加奖励道具
 */
class BonusAdClickListener implements ButtonSprite.OnClickListener {

	/**
	 * The callback reads this to reach the game scene and its sprites.
	 */
	final PopupLayer panel;

	BonusAdClickListener(PopupLayer panel)
	{
		this.panel = panel;
	}

	@Override
	public void onClick(ButtonSprite buttonSprite, float v, float v2)
	{
		SoundManager.playSound("select.mp3");

		// 领取
		RewardHelper.requestReward("8", new BonusAdRewardCallback(this));
	}
}
