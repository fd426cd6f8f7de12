// Stand-in for the engine's EaseQuadIn: progress grows with the square of time.
package com.orange.util.modifier.ease;

public class EaseQuadIn implements IEaseFunction {
	private static final EaseQuadIn INSTANCE = new EaseQuadIn();

	public static EaseQuadIn getInstance() {
		return INSTANCE;
	}

	public float getPercentage(float secondsElapsed, float duration) {
		float t = secondsElapsed / duration;
		return t * t;
	}
}
