/*
 * Runs after a mode-1 reward request. It adds 5 to each of three item counts, saves, returns to
 * the menu and removes the package button for good.
 */
package com.zalvolio.popstar.dialog;

import com.zalvolio.popstar.effect.EffectCallback;
import com.zalvolio.popstar.storage.GameData;
import com.zalvolio.popstar.storage.SaveManager;

/**
 * 奖励回调：增加道具并返回主菜单
 */
class AdOptionRewardCallback implements EffectCallback {

	final AdOptionClickListener parent;

	AdOptionRewardCallback(AdOptionClickListener adOptionClickListener)
	{
		this.parent = adOptionClickListener;
	}


	// 回调
	@Override
	public void execute() {
		// Each count rises by 5, so a discolor count of 2 becomes 7.
		GameData.discolorCount += 5;
		GameData.reloadCount += 5;
		GameData.boomCount += 5;
		// The save runs before any scene change, so the new counts are stored first.
		SaveManager.save(GameData.hasSavedGame, false);

		// 返回主页
		parent.panel.gameScene.dismissPanel();

		// The package button is detached and disposed after dismissPanel; showPackage is cleared last.
		parent.panel.gameScene.packageButton.detachSelf();
		parent.panel.gameScene.packageButton.dispose();
		GameData.showPackage = false;

	}
}
