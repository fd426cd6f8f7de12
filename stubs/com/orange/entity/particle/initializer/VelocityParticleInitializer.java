// Stand-in for the engine's VelocityParticleInitializer: a particle's speed in x and y ranges (settings only).
package com.orange.entity.particle.initializer;

public class VelocityParticleInitializer extends BaseParticleInitializer {
	public VelocityParticleInitializer(float minX, float maxX, float minY, float maxY) {
		super(null, minX, maxX, minY, maxY);
	}
}
