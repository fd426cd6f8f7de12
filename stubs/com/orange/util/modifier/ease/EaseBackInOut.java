// Stand-in for the engine's EaseBackInOut: pulls back a little at the start and overshoots a little at the end.
package com.orange.util.modifier.ease;

public class EaseBackInOut implements IEaseFunction {
	private static final EaseBackInOut INSTANCE = new EaseBackInOut();

	public static EaseBackInOut getInstance() {
		return INSTANCE;
	}

	public float getPercentage(float secondsElapsed, float duration) {
		float t = secondsElapsed / duration;
		float s = 1.70158f * 1.525f;
		t *= 2;
		if (t < 1)
			return 0.5f * (t * t * ((s + 1) * t - s));
		t -= 2;
		return 0.5f * (t * t * ((s + 1) * t + s) + 2);
	}
}
