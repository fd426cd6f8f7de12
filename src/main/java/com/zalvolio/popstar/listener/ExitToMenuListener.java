package com.zalvolio.popstar.listener;

import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier.IEntityModifierListener;
import com.orange.util.modifier.IModifier;

class ExitToMenuListener implements
		IEntityModifierListener {
	final GameScene scene;

	ExitToMenuListener(GameScene scene) {
		this.scene = scene;
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier,
			IEntity pEntity) {
		// Handlers on the board stop before dispose; then the menu scene starts and this scene finishes.
		scene.board.stopHandlers();
		scene.startScene(MainMenuScene.class);
		scene.dispose();
		scene.finish();
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier,
			IEntity pEntity) {
	}
}
