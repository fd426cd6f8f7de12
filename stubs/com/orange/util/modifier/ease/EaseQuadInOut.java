// Stand-in for the engine's EaseQuadInOut: quadratic speed-up for the first half, slow-down for the second.
package com.orange.util.modifier.ease;

public class EaseQuadInOut implements IEaseFunction {
	private static final EaseQuadInOut INSTANCE = new EaseQuadInOut();

	public static EaseQuadInOut getInstance() {
		return INSTANCE;
	}

	public float getPercentage(float secondsElapsed, float duration) {
		float t = secondsElapsed / duration;
		return t < 0.5f ? 2 * t * t : -1 + (4 - 2 * t) * t;
	}
}
