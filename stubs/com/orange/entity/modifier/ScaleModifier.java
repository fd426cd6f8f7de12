// Stand-in for the engine's ScaleModifier: scales the entity about its scale centre, both axes alike or each axis from and to its own values.
package com.orange.entity.modifier;

import com.orange.entity.IEntity;
import com.orange.util.modifier.ease.IEaseFunction;

public class ScaleModifier extends EntityModifier {
	private final float fromX, toX, fromY, toY;

	public ScaleModifier(float duration, float from, float to) {
		this(duration, from, to, from, to, null, null);
	}

	public ScaleModifier(float duration, float from, float to, IEntityModifierListener listener) {
		this(duration, from, to, from, to, listener, null);
	}

	public ScaleModifier(float duration, float fromX, float toX, float fromY, float toY) {
		this(duration, fromX, toX, fromY, toY, null, null);
	}

	public ScaleModifier(float duration, float fromX, float toX, float fromY, float toY, IEaseFunction ease) {
		this(duration, fromX, toX, fromY, toY, null, ease);
	}

	public ScaleModifier(float duration, float fromX, float toX, float fromY, float toY,
			IEntityModifierListener listener, IEaseFunction ease) {
		super(duration, listener, ease);
		this.fromX = fromX;
		this.toX = toX;
		this.fromY = fromY;
		this.toY = toY;
	}

	@Override
	protected void onApply(IEntity item, float percent) {
		item.setScale(between(fromX, toX, percent), between(fromY, toY, percent));
	}
}
