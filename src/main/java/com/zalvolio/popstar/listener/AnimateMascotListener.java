/*
 * Starts the mascot's animation once the mascot's slide-in modifier finishes. It attaches a
 * MascotAnimationListener, which calls the scene's hideMascot when that animation ends.
 */
package com.zalvolio.popstar.listener;

import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier.IEntityModifierListener;
import com.orange.util.modifier.IModifier;

class AnimateMascotListener implements
		IEntityModifierListener {
	final GameScene scene;

	AnimateMascotListener(GameScene scene) {
		this.scene = scene;
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier,
			IEntity pEntity) {
		scene.mascot.animate(100, 3, new MascotAnimationListener(this));
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier,
			IEntity pEntity) {
	}
}
