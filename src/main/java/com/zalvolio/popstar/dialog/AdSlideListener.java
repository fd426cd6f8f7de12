/*
 * Listens to the slide started by AdSlideRewardCallback. The start event does nothing; when the
 * slide ends, it unlocks the popup and puts the scene into the PAUSE state.
 */
package com.zalvolio.popstar.dialog;

import com.zalvolio.popstar.listener.SceneState;
import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier.IEntityModifierListener;
import com.orange.util.modifier.IModifier;

/**
 * 回调的监听处理类
 */
class AdSlideListener implements IEntityModifierListener {

	final AdSlideRewardCallback parent;

	AdSlideListener(AdSlideRewardCallback adSlideRewardCallback)
	{
		this.parent = adSlideRewardCallback;
	}

	public void handleStarted(IModifier modifier, IEntity entity) {

	}

	public void handleFinished(IModifier modifier, IEntity entity) {
		// Until this is true, a mode-1 MenuOptionClickListener on the same panel ignores clicks.
		parent.parent.panel.allowFinish = true;
		parent.parent.panel.gameScene.state = SceneState.PAUSE;

	}

	@Override
	public void onModifierFinished(IModifier<IEntity> modifier, IEntity entity) {
		handleFinished(modifier, entity);
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> modifier, IEntity entity) {
		handleStarted(modifier, entity);
	}
}
