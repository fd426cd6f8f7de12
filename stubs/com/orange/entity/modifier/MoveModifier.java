// Stand-in for the engine's MoveModifier: moves the entity's top-left corner from (fromX, fromY) to (toX, toY).
package com.orange.entity.modifier;

import com.orange.entity.IEntity;
import com.orange.util.modifier.ease.IEaseFunction;

public class MoveModifier extends EntityModifier {
	private final float fromX, toX, fromY, toY;

	public MoveModifier(float duration, float fromX, float toX, float fromY, float toY, IEaseFunction ease) {
		super(duration, null, ease);
		this.fromX = fromX;
		this.toX = toX;
		this.fromY = fromY;
		this.toY = toY;
	}

	@Override
	protected void onApply(IEntity item, float percent) {
		item.setPosition(between(fromX, toX, percent), between(fromY, toY, percent));
	}
}
