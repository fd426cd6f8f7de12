/*
 * Removes the modified entity from its parent when the modifier finishes; GameScene.hideMascot
 * uses it so the mascot leaves the scene after sliding off.
 */
package com.zalvolio.popstar.listener;

import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier.IEntityModifierListener;
import com.orange.util.modifier.IModifier;

class DetachOnFinishListener implements
		IEntityModifierListener {
	final GameScene scene;

	DetachOnFinishListener(GameScene scene) {
		this.scene = scene;
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier,
			IEntity pEntity) {
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier,
			IEntity pEntity) {
		pEntity.detachSelf();
	}
}
