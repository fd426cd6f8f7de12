// Stand-in for the engine's ScaleParticleInitializer: a particle's scale, fixed or in a range (settings only).
package com.orange.entity.particle.initializer;

public class ScaleParticleInitializer extends BaseParticleInitializer {
	public ScaleParticleInitializer(float scale) {
		super(null, scale, scale);
	}

	public ScaleParticleInitializer(float minScale, float maxScale) {
		super(null, minScale, maxScale);
	}
}
