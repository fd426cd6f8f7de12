// Stand-in for the engine's SequenceEntityModifier: runs its modifiers one after another; tells its own listener when
// the first starts and the last ends.
package com.orange.entity.modifier;

import com.orange.entity.IEntity;

public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifierListener listener;
	private final IEntityModifier[] modifiers;
	private int index;
	private boolean started, finished;

	public SequenceEntityModifier(IEntityModifier... modifiers) {
		this(null, modifiers);
	}

	public SequenceEntityModifier(IEntityModifierListener listener, IEntityModifier... modifiers) {
		this.listener = listener;
		this.modifiers = modifiers;
	}

	public float onUpdate(float secondsElapsed, IEntity item) {
		if (finished)
			return 0;
		if (!started) {
			started = true;
			if (listener != null)
				listener.onModifierStarted(this, item);
		}
		float used = 0;
		while (index < modifiers.length) {
			used += modifiers[index].onUpdate(secondsElapsed - used, item);
			if (!modifiers[index].isFinished())
				break;
			index++;
		}
		if (index == modifiers.length) {
			finished = true;
			if (listener != null)
				listener.onModifierFinished(this, item);
		}
		return used;
	}

	public boolean isFinished() {
		return finished;
	}

	public void reset() {
		index = 0;
		started = false;
		finished = false;
		for (IEntityModifier modifier : modifiers)
			modifier.reset();
	}
}
