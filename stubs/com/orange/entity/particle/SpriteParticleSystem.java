// Stand-in for the engine's SpriteParticleSystem: an entity holding a particle emitter, spawn rates, the most
// particles at once, the particles' texture region, its initializers and modifiers, and whether spawning is on
// (off at first). It holds the settings only: no particle is spawned or moved.
package com.orange.entity.particle;

import java.util.ArrayList;
import java.util.List;

import com.orange.entity.Entity;
import com.orange.entity.particle.emitter.BaseParticleEmitter;
import com.orange.entity.particle.initializer.BaseParticleInitializer;
import com.orange.entity.particle.modifier.BaseParticleModifier;
import com.orange.opengl.vbo.VertexBufferObjectManager;
import com.orange.res.Region;

public class SpriteParticleSystem extends Entity {
	private final BaseParticleEmitter emitter;
	private final float minRate, maxRate;
	private final int maxParticles;
	private final Region region;
	private final List<BaseParticleInitializer> initializers = new ArrayList<BaseParticleInitializer>();
	private final List<BaseParticleModifier> modifiers = new ArrayList<BaseParticleModifier>();
	private boolean particlesSpawnEnabled;

	public SpriteParticleSystem(BaseParticleEmitter emitter, float minRate, float maxRate, int maxParticles,
			Region region, VertexBufferObjectManager vbom) {
		this.emitter = emitter;
		this.minRate = minRate;
		this.maxRate = maxRate;
		this.maxParticles = maxParticles;
		this.region = region;
	}

	public void addParticleInitializer(BaseParticleInitializer initializer) {
		initializers.add(initializer);
	}

	public void removeParticleInitializer(BaseParticleInitializer initializer) {
		initializers.remove(initializer);
	}

	public void addParticleModifier(BaseParticleModifier modifier) {
		modifiers.add(modifier);
	}

	public void setParticlesSpawnEnabled(boolean particlesSpawnEnabled) {
		this.particlesSpawnEnabled = particlesSpawnEnabled;
	}
}
