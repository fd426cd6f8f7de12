// Stand-in for the engine's AlphaParticleModifier: a particle's alpha from one value to another between two
// times of its life, optionally eased (settings only).
package com.orange.entity.particle.modifier;

import com.orange.util.modifier.ease.IEaseFunction;

public class AlphaParticleModifier extends BaseParticleModifier {
	public AlphaParticleModifier(float fromTime, float toTime, float fromAlpha, float toAlpha) {
		super(null, fromTime, toTime, fromAlpha, toAlpha);
	}

	public AlphaParticleModifier(float fromTime, float toTime, float fromAlpha, float toAlpha, IEaseFunction ease) {
		super(ease, fromTime, toTime, fromAlpha, toAlpha);
	}
}
