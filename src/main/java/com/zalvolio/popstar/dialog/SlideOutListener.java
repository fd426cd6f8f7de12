/*
 * Has the same completion logic as AdSlideListener, but it reaches the panel through a
 * PackageCloseClickListener instead of a reward callback. The start event is ignored.
 */
package com.zalvolio.popstar.dialog;

import com.zalvolio.popstar.listener.SceneState;
import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier.IEntityModifierListener;
import com.orange.util.modifier.IModifier;

/**
 * 对话框滑出完成监听器
 * 对话框滑出后，允许结束并将场景状态设为PAUSE
 */
class SlideOutListener implements IEntityModifierListener {

	final PackageCloseClickListener parent;

	SlideOutListener(PackageCloseClickListener closeListener)
	{
		this.parent = closeListener;
	}

	public void handleStarted(IModifier modifier, IEntity entity) {
	}

	public void handleFinished(IModifier modifier, IEntity entity) {
		// Setting this lets a mode-1 menu button on the panel respond to clicks.
		parent.panel.allowFinish = true;
		parent.panel.gameScene.state = SceneState.PAUSE;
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
