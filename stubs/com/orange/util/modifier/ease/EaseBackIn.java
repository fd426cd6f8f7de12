// Stand-in for the engine's EaseBackIn: pulls back a little before going forward.
package com.orange.util.modifier.ease;

public class EaseBackIn implements IEaseFunction {
	private static final EaseBackIn INSTANCE = new EaseBackIn();

	public static EaseBackIn getInstance() {
		return INSTANCE;
	}

	public float getPercentage(float secondsElapsed, float duration) {
		float t = secondsElapsed / duration;
		float s = 1.70158f;
		return t * t * ((s + 1) * t - s);
	}
}
