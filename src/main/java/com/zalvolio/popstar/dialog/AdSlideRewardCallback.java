/*
 * Runs after a mode-2 reward request. It adds 5 to each item count and saves, then slides the
 * dialog layer away, and AdSlideListener finishes the job.
 */
package com.zalvolio.popstar.dialog;

import com.zalvolio.popstar.effect.EffectCallback;
import com.zalvolio.popstar.storage.GameData;
import com.zalvolio.popstar.storage.SaveManager;
import com.orange.entity.layer.MatchLayer;
import com.orange.entity.modifier.MoveYModifier;
import com.orange.util.modifier.ease.EaseBackIn;

/**
 * 回调处理类：增加道具并让对话框滑出
 */
class AdSlideRewardCallback implements EffectCallback {

	final AdOptionClickListener parent;

	private final MatchLayer layer;

	AdSlideRewardCallback(AdOptionClickListener adOptionClickListener, MatchLayer layer)
	{
		this.parent = adOptionClickListener;
		this.layer = layer;
	}


	// 回调
	@Override
	public void execute() {
		GameData.discolorCount += 5;
		GameData.reloadCount += 5;
		GameData.boomCount += 5;
		SaveManager.save(GameData.hasSavedGame, false);

		// Moves the layer's y from 0 to 1000 over 0.5 seconds. EaseBackIn pulls it slightly back
		// before it speeds off, and the listener runs when the move completes.
		MoveYModifier move = new MoveYModifier(0.5f, 0, 1000, new AdSlideListener(this), EaseBackIn.getInstance());
		layer.registerEntityModifier(move);
	}
}
