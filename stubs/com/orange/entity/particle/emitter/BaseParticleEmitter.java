// Stand-in for the engine's particle emitter base: the centre particles would be emitted around (settings only).
package com.orange.entity.particle.emitter;

public abstract class BaseParticleEmitter {
	private float centerX, centerY;

	protected BaseParticleEmitter(float centerX, float centerY) {
		setCenter(centerX, centerY);
	}

	public void setCenter(float centerX, float centerY) {
		this.centerX = centerX;
		this.centerY = centerY;
	}
}
