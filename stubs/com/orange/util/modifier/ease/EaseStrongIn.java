// Stand-in for the engine's EaseStrongIn: progress grows with the fifth power of time.
package com.orange.util.modifier.ease;

public class EaseStrongIn implements IEaseFunction {
	private static final EaseStrongIn INSTANCE = new EaseStrongIn();

	public static EaseStrongIn getInstance() {
		return INSTANCE;
	}

	public float getPercentage(float secondsElapsed, float duration) {
		float t = secondsElapsed / duration;
		return t * t * t * t * t;
	}
}
