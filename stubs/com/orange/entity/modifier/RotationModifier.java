// Stand-in for the engine's RotationModifier: turns the entity about its rotation centre from one angle (degrees) to another.
package com.orange.entity.modifier;

import com.orange.entity.IEntity;
import com.orange.util.modifier.ease.IEaseFunction;

public class RotationModifier extends EntityModifier {
	private final float from, to;

	public RotationModifier(float duration, float from, float to, IEntityModifierListener listener) {
		this(duration, from, to, listener, null);
	}

	public RotationModifier(float duration, float from, float to, IEntityModifierListener listener, IEaseFunction ease) {
		super(duration, listener, ease);
		this.from = from;
		this.to = to;
	}

	@Override
	protected void onApply(IEntity item, float percent) {
		item.setRotation(between(from, to, percent));
	}
}
