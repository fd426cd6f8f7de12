// Stand-in for the engine's ScaleAtModifier: scales the entity about a given centre (relative to its top-left corner).
package com.orange.entity.modifier;

import com.orange.entity.IEntity;
import com.orange.util.modifier.ease.IEaseFunction;

public class ScaleAtModifier extends ScaleModifier {
	private final float centerX, centerY;

	public ScaleAtModifier(float duration, float from, float to, float centerX, float centerY, IEaseFunction ease) {
		super(duration, from, to, from, to, null, ease);
		this.centerX = centerX;
		this.centerY = centerY;
	}

	@Override
	protected void onStart(IEntity item) {
		item.setScaleCenter(centerX, centerY);
	}
}
