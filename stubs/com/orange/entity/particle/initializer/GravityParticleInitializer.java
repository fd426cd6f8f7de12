// Stand-in for the engine's GravityParticleInitializer: particles would fall under gravity (a flag, no values).
package com.orange.entity.particle.initializer;

public class GravityParticleInitializer extends BaseParticleInitializer {
	public GravityParticleInitializer() {
		super(null);
	}
}
