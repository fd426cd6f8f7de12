// Stand-in for the engine's particle modifier base: a change over a particle's life, from a start to an end
// time in seconds, from and to the given values, with an optional ease function. Settings only.
package com.orange.entity.particle.modifier;

import com.orange.entity.particle.initializer.BaseParticleInitializer;
import com.orange.util.modifier.ease.IEaseFunction;

public abstract class BaseParticleModifier extends BaseParticleInitializer {
	protected BaseParticleModifier(IEaseFunction ease, float... values) {
		super(ease, values);
	}
}
