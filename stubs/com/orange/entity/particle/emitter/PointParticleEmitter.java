// Stand-in for the engine's PointParticleEmitter: particles would start at one point (settings only).
package com.orange.entity.particle.emitter;

public class PointParticleEmitter extends BaseParticleEmitter {
	public PointParticleEmitter(float centerX, float centerY) {
		super(centerX, centerY);
	}
}
