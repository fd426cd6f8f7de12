// Stand-in for the engine's DelayModifier: does nothing for its duration, then tells its listener it ended.
package com.orange.entity.modifier;

import com.orange.entity.IEntity;

public class DelayModifier extends EntityModifier {
	public DelayModifier(float duration) {
		super(duration, null, null);
	}

	public DelayModifier(float duration, IEntityModifierListener listener) {
		super(duration, listener, null);
	}

	@Override
	protected void onApply(IEntity item, float percent) {
	}
}
