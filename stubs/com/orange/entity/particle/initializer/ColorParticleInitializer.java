// Stand-in for the engine's ColorParticleInitializer: a particle's starting colour (settings only).
package com.orange.entity.particle.initializer;

import com.orange.util.color.Color;

public class ColorParticleInitializer extends BaseParticleInitializer {
	private final Color color;

	public ColorParticleInitializer(Color color) {
		super(null);
		this.color = color;
	}
}
