// Stand-in for the engine's particle initializer base: the values (and ease function, if any) that would set up
// each new particle. Settings only.
package com.orange.entity.particle.initializer;

import com.orange.util.modifier.ease.IEaseFunction;

public abstract class BaseParticleInitializer {
	private final IEaseFunction ease;
	private final float[] values;

	protected BaseParticleInitializer(IEaseFunction ease, float... values) {
		this.ease = ease;
		this.values = values;
	}
}
