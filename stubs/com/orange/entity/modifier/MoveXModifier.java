// Stand-in for the engine's MoveXModifier: moves the entity's X (top-left corner) from one value to another.
package com.orange.entity.modifier;

import com.orange.entity.IEntity;
import com.orange.util.modifier.ease.IEaseFunction;

public class MoveXModifier extends EntityModifier {
	private final float from, to;

	public MoveXModifier(float duration, float from, float to) {
		this(duration, from, to, null, null);
	}

	public MoveXModifier(float duration, float from, float to, IEaseFunction ease) {
		this(duration, from, to, null, ease);
	}

	public MoveXModifier(float duration, float from, float to, IEntityModifierListener listener, IEaseFunction ease) {
		super(duration, listener, ease);
		this.from = from;
		this.to = to;
	}

	@Override
	protected void onApply(IEntity item, float percent) {
		item.setX(between(from, to, percent));
	}
}
