/*
 * Sets the scene state when a popup finishes sliding in, chosen from the first type passed to
 * showPopup.
 */
package com.zalvolio.popstar.listener;

import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier.IEntityModifierListener;
import com.orange.util.modifier.IModifier;

class PopupStateListener implements
		IEntityModifierListener {
	final GameScene scene;
	private final int[] popupTypes;

	PopupStateListener(GameScene scene, int[] popupTypes) {
		this.scene = scene;
		this.popupTypes = popupTypes;
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier,
			IEntity pEntity) {
		// PAUSE is the default; types 1 to 4 give LIBAO and type 5 gives TURNTABLE, so showPause
		// (type 4) ends in LIBAO. Index 0 must exist.
		scene.state = GameState.PAUSE;
		if (popupTypes[0] == 2 || popupTypes[0] == 3 || popupTypes[0] == 4 ||
			popupTypes[0] == 1) {
			scene.state = GameState.LIBAO;
		} 
		if (popupTypes[0] == 5) {
			scene.state = GameState.TURNTABLE;
		} 
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier,
			IEntity pEntity) {
	}
}
