// Stand-in for the engine's ease function type: maps elapsed time of a duration to a progress value (0 to 1 at the ends).
package com.orange.util.modifier.ease;

public interface IEaseFunction {
	float getPercentage(float secondsElapsed, float duration);
}
