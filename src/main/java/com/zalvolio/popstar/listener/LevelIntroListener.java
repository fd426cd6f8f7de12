/*
 * Links the scene's opening zoom to the level banner: when the game layer's grow-in scale modifier
 * ends, it calls showLevelIntro on the scene.
 */
package com.zalvolio.popstar.listener;

import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier.IEntityModifierListener;
import com.orange.util.modifier.IModifier;

class LevelIntroListener implements
		IEntityModifierListener {
	final GameScene scene;

	LevelIntroListener(GameScene scene) {
		this.scene = scene;
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier,
			IEntity pEntity) {
		scene.showLevelIntro();
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier,
			IEntity pEntity) {
	}
}
