// Stand-in for the engine's RotationAtModifier: turns the entity about a given centre (relative to its top-left corner).
package com.orange.entity.modifier;

import com.orange.entity.IEntity;
import com.orange.util.modifier.ease.IEaseFunction;

public class RotationAtModifier extends RotationModifier {
	private final float centerX, centerY;

	public RotationAtModifier(float duration, float from, float to, float centerX, float centerY, IEaseFunction ease) {
		super(duration, from, to, null, ease);
		this.centerX = centerX;
		this.centerY = centerY;
	}

	@Override
	protected void onStart(IEntity item) {
		item.setRotationCenter(centerX, centerY);
	}
}
