/*
 * Cleans up when a popup finishes sliding out: detaches the mask and dialog, clears the dialog
 * field and returns the state to NORMAL.
 */
package com.zalvolio.popstar.listener;

import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier.IEntityModifierListener;
import com.orange.util.modifier.IModifier;

class ResetPopupListener implements
		IEntityModifierListener {
	final GameScene scene;

	ResetPopupListener(GameScene scene) {
		this.scene = scene;
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier,
			IEntity pEntity) {
		if (scene.mask != null)
			scene.mask.detachSelf();
		if (scene.dialog != null) {
			scene.dialog.detachSelf();
			scene.dialog = null;
		}
		// Checked before the reset below, so the turntable popup that follows a round ending
		// without clear leads into the next level banner.
		if (scene.state == GameState.TURNTABLE) {
			scene.showLevelIntro();
		}
		scene.state = GameState.NORMAL;
		
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier,
			IEntity pEntity) {
	}
}
