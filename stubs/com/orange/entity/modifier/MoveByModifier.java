// Stand-in for the engine's MoveByModifier: moves the entity by (dx, dy) from where it is when the modifier starts.
package com.orange.entity.modifier;

import com.orange.entity.IEntity;

public class MoveByModifier extends EntityModifier {
	private final float dx, dy;
	private float startX, startY;

	public MoveByModifier(float duration, float dx, float dy) {
		this(duration, dx, dy, null);
	}

	public MoveByModifier(float duration, float dx, float dy, IEntityModifierListener listener) {
		super(duration, listener, null);
		this.dx = dx;
		this.dy = dy;
	}

	@Override
	protected void onStart(IEntity item) {
		startX = item.getX();
		startY = item.getY();
	}

	@Override
	protected void onApply(IEntity item, float percent) {
		item.setPosition(startX + dx * percent, startY + dy * percent);
	}
}
