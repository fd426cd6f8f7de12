package com.zalvolio.popstar.dialog;

import com.zalvolio.popstar.effect.EffectCallback;
import com.zalvolio.popstar.storage.GameData;
import com.zalvolio.popstar.storage.SaveManager;

/**
 * 奖励成功回调
 */
class BonusAdRewardCallback implements EffectCallback {

	final BonusAdClickListener parent;

	BonusAdRewardCallback(BonusAdClickListener bonusAdClickListener)
	{
		this.parent = bonusAdClickListener;
	}

	@Override
	public void execute() {
		// 增加道具数量
		GameData.discolorCount ++;
		// Counts rise by 1 each here, unlike the +5 grants elsewhere; showGiftPack is cleared
		// before the save.
		GameData.reloadCount ++;
		GameData.boomCount ++;
		GameData.showGiftPack = false;
		// 存储
		SaveManager.save(GameData.hasSavedGame, false);

		// 返回主界面
		parent.panel.gameScene.dismissPanel();
		// 移除并释放精灵
		parent.panel.gameScene.libaoButton.detachSelf();
		// Each sprite is detached before it is disposed, both after dismissPanel has been called.
		parent.panel.gameScene.libaoButton.dispose();

		parent.panel.gameScene.shareIcon.detachSelf();
		parent.panel.gameScene.shareIcon.dispose();
	}
}
