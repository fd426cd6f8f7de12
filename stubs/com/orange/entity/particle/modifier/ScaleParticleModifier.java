// Stand-in for the engine's ScaleParticleModifier: a particle's scale from one value to another between two
// times of its life, optionally eased (settings only).
package com.orange.entity.particle.modifier;

import com.orange.util.modifier.ease.IEaseFunction;

public class ScaleParticleModifier extends BaseParticleModifier {
	public ScaleParticleModifier(float fromTime, float toTime, float fromScale, float toScale) {
		super(null, fromTime, toTime, fromScale, toScale);
	}

	public ScaleParticleModifier(float fromTime, float toTime, float fromScale, float toScale, IEaseFunction ease) {
		super(ease, fromTime, toTime, fromScale, toScale);
	}
}
