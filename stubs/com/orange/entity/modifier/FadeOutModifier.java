// Stand-in for the engine's FadeOutModifier: takes the entity's alpha from 1 to 0.
package com.orange.entity.modifier;

import com.orange.entity.IEntity;

public class FadeOutModifier extends EntityModifier {
	public FadeOutModifier(float duration) {
		super(duration, null, null);
	}

	public FadeOutModifier(float duration, IEntityModifierListener listener) {
		super(duration, listener, null);
	}

	@Override
	protected void onApply(IEntity item, float percent) {
		item.setAlpha(1 - percent);
	}
}
