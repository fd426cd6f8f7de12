// Stand-in for the engine's LoopEntityModifier: runs its modifier again and again, without end; the modifier's
// listeners are told of every start and end.
package com.orange.entity.modifier;

import com.orange.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier modifier;

	public LoopEntityModifier(IEntityModifier modifier) {
		this.modifier = modifier;
	}

	public float onUpdate(float secondsElapsed, IEntity item) {
		float used = 0;
		do {
			float step = modifier.onUpdate(secondsElapsed - used, item);
			used += step;
			if (!modifier.isFinished())
				break;
			modifier.reset();
			if (step <= 0)
				break;
		} while (used < secondsElapsed);
		return secondsElapsed;
	}

	public boolean isFinished() {
		return false;
	}

	public void reset() {
		modifier.reset();
	}
}
