// Stand-in for the engine's AccelerationParticleInitializer: a particle's acceleration, fixed or in x and y
// ranges (settings only).
package com.orange.entity.particle.initializer;

public class AccelerationParticleInitializer extends BaseParticleInitializer {
	public AccelerationParticleInitializer(float x, float y) {
		super(null, x, x, y, y);
	}

	public AccelerationParticleInitializer(float minX, float maxX, float minY, float maxY) {
		super(null, minX, maxX, minY, maxY);
	}
}
