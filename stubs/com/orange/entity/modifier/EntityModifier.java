// Stand-in for the engine's base of the timed entity modifiers: runs for a duration, eases the progress, applies it
// to the entity and tells its listener when it starts and when it ends.
package com.orange.entity.modifier;

import com.orange.entity.IEntity;
import com.orange.util.modifier.ease.IEaseFunction;

public abstract class EntityModifier implements IEntityModifier {
	private final float duration;
	private final IEntityModifierListener listener;
	private final IEaseFunction ease;
	private float elapsed;
	private boolean started, finished;

	protected EntityModifier(float duration, IEntityModifierListener listener, IEaseFunction ease) {
		this.duration = duration;
		this.listener = listener;
		this.ease = ease;
	}

	public float onUpdate(float secondsElapsed, IEntity item) {
		if (finished)
			return 0;
		if (!started) {
			started = true;
			onStart(item);
			if (listener != null)
				listener.onModifierStarted(this, item);
		}
		float used = Math.min(secondsElapsed, duration - elapsed);
		elapsed += used;
		float percent = elapsed >= duration ? 1 : ease == null ? elapsed / duration : ease.getPercentage(elapsed, duration);
		onApply(item, percent);
		if (elapsed >= duration) {
			finished = true;
			if (listener != null)
				listener.onModifierFinished(this, item);
		}
		return used;
	}

	/** Called once when the modifier starts (again after a reset). */
	protected void onStart(IEntity item) {
	}

	/** Sets the entity to the given progress, 0 at the start and 1 at the end. */
	protected abstract void onApply(IEntity item, float percent);

	protected static float between(float from, float to, float percent) {
		return from + (to - from) * percent;
	}

	public boolean isFinished() {
		return finished;
	}

	public void reset() {
		elapsed = 0;
		started = false;
		finished = false;
	}
}
