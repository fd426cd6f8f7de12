// Stand-in for the engine's MoveYModifier: moves the entity's Y (top-left corner) from one value to another.
package com.orange.entity.modifier;

import com.orange.entity.IEntity;
import com.orange.util.modifier.ease.IEaseFunction;

public class MoveYModifier extends EntityModifier {
	private final float from, to;

	public MoveYModifier(float duration, float from, float to, IEaseFunction ease) {
		this(duration, from, to, null, ease);
	}

	public MoveYModifier(float duration, float from, float to, IEntityModifierListener listener, IEaseFunction ease) {
		super(duration, listener, ease);
		this.from = from;
		this.to = to;
	}

	@Override
	protected void onApply(IEntity item, float percent) {
		item.setY(between(from, to, percent));
	}
}
