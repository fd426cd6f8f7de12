// Stand-in for the engine's ExpireParticleInitializer: a particle's lifetime in seconds, fixed or in a range
// (settings only).
package com.orange.entity.particle.modifier;

import com.orange.entity.particle.initializer.BaseParticleInitializer;

public class ExpireParticleInitializer extends BaseParticleInitializer {
	public ExpireParticleInitializer(float lifetime) {
		super(null, lifetime, lifetime);
	}

	public ExpireParticleInitializer(float minLifetime, float maxLifetime) {
		super(null, minLifetime, maxLifetime);
	}
}
