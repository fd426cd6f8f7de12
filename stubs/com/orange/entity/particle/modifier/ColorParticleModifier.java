// Stand-in for the engine's ColorParticleModifier: a particle's color from one value to another between two
// times of its life, optionally eased (settings only).
package com.orange.entity.particle.modifier;

import com.orange.util.modifier.ease.IEaseFunction;

public class ColorParticleModifier extends BaseParticleModifier {
	public ColorParticleModifier(float fromTime, float toTime, float fromRed, float toRed, float fromGreen,
			float toGreen, float fromBlue, float toBlue) {
		super(null, fromTime, toTime, fromRed, toRed, fromGreen, toGreen, fromBlue, toBlue);
	}

	public ColorParticleModifier(float fromTime, float toTime, float fromRed, float toRed, float fromGreen,
			float toGreen, float fromBlue, float toBlue, IEaseFunction ease) {
		super(ease, fromTime, toTime, fromRed, toRed, fromGreen, toGreen, fromBlue, toBlue);
	}
}
