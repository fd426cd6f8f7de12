// Stand-in for the engine's RectangleParticleEmitter: particles would start inside a rectangle around a centre
// (settings only).
package com.orange.entity.particle.emitter;

public class RectangleParticleEmitter extends BaseParticleEmitter {
	private final float width, height;

	public RectangleParticleEmitter(float centerX, float centerY, float width, float height) {
		super(centerX, centerY);
		this.width = width;
		this.height = height;
	}
}
