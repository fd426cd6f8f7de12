/*
 * Ends the remaining-stars banner: once its slide-out finishes, the banner layer is detached and
 * the scene opens popup 5, which PopupStateListener maps to TURNTABLE.
 */
package com.zalvolio.popstar.listener;

import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier.IEntityModifierListener;
import com.orange.util.modifier.IModifier;

class ShowPopupListener implements
		IEntityModifierListener {
	final GameScene scene;

	ShowPopupListener(GameScene scene) {
		this.scene = scene;
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier,
			IEntity pEntity) {
		pEntity.detachSelf();
		scene.showPopup(5);
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier,
			IEntity pEntity) {
	}
}
