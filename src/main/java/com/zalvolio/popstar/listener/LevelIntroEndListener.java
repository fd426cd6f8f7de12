/*
 * Ends the level intro by removing the banner and starting the board slide-in and mascot state 1.
 */
package com.zalvolio.popstar.listener;

import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier.IEntityModifierListener;
import com.orange.util.modifier.IModifier;

/**
 * Runs when the level banner has slid off: removes it, then hands over to hud and board.
 */
class LevelIntroEndListener implements
		IEntityModifierListener {
	final GameScene scene;

	LevelIntroEndListener(GameScene scene) {
		this.scene = scene;
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier,
			IEntity pEntity) {
		// pEntity is the entity the modifier ran on, so the listener needs no separate banner
		// reference.
		pEntity.detachSelf();
		scene.board.slideInBoard();
		scene.hud.setMascotState(1);
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier,
			IEntity pEntity) {
	}
}
