// Stand-in for the engine's ParallelEntityModifier: runs its modifiers at the same time; ends when all have ended.
package com.orange.entity.modifier;

import com.orange.entity.IEntity;

public class ParallelEntityModifier implements IEntityModifier {
	private final IEntityModifier[] modifiers;
	private boolean finished;

	public ParallelEntityModifier(IEntityModifier... modifiers) {
		this.modifiers = modifiers;
	}

	public float onUpdate(float secondsElapsed, IEntity item) {
		if (finished)
			return 0;
		float used = 0;
		boolean all = true;
		for (IEntityModifier modifier : modifiers) {
			used = Math.max(used, modifier.onUpdate(secondsElapsed, item));
			all &= modifier.isFinished();
		}
		finished = all;
		return all ? used : secondsElapsed;
	}

	public boolean isFinished() {
		return finished;
	}

	public void reset() {
		finished = false;
		for (IEntityModifier modifier : modifiers)
			modifier.reset();
	}
}
