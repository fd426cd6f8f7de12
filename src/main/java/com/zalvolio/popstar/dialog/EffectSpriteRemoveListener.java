/*
 * Detaches the HUD's effect sprite when the listened modifier finishes and clears the owner's
 * reference; the start callback does nothing.
 */
package com.zalvolio.popstar.dialog;

import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier.IEntityModifierListener;
import com.orange.util.modifier.IModifier;

class EffectSpriteRemoveListener implements IEntityModifierListener{
	final GameHudLayer owner;
	
	EffectSpriteRemoveListener(GameHudLayer owner){
		this.owner = owner;
	}
	@Override
	public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
		detachEffectSprite(arg0,arg1);
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
		onStart(arg0, arg1);
	}

	public void onStart(IModifier<IEntity> pModifier, IEntity pItem) {
		
	}
	/**
	 * Uses the owner's field rather than arg1. Clearing it to null makes showEffectSprite create
	 * and attach a new sprite next time.
	 */
	public void detachEffectSprite(IModifier<IEntity> arg0, IEntity arg1) {
		// owner.effectSprite must still be set when the modifier finishes, since it is
		// dereferenced without a check.
		owner.effectSprite.detachSelf();
		owner.effectSprite = null;
	}
}
