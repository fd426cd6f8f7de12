// Stand-in for the engine's CircleOutlineParticleEmitter: particles would start on a circle around a centre
// (settings only).
package com.orange.entity.particle.emitter;

public class CircleOutlineParticleEmitter extends BaseParticleEmitter {
	private final float radius;

	public CircleOutlineParticleEmitter(float centerX, float centerY, float radius) {
		super(centerX, centerY);
		this.radius = radius;
	}
}
