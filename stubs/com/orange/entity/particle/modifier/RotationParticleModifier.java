// Stand-in for the engine's RotationParticleModifier: a particle's rotation from one value to another between two
// times of its life, optionally eased (settings only).
package com.orange.entity.particle.modifier;

import com.orange.util.modifier.ease.IEaseFunction;

public class RotationParticleModifier extends BaseParticleModifier {
	public RotationParticleModifier(float fromTime, float toTime, float fromRotation, float toRotation, IEaseFunction ease) {
		super(ease, fromTime, toTime, fromRotation, toRotation);
	}
}
