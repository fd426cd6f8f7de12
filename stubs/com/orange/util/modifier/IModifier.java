// Stand-in for the engine's IModifier: something that changes an item over time, advanced by the update loop.
package com.orange.util.modifier;

/**
 * Only three methods in this stub; the engine's IModifier also has others, such as its duration
 * and listeners.
 */
public interface IModifier<T> {
	/** Advances by up to secondsElapsed and returns the seconds it used. */
	float onUpdate(float secondsElapsed, T item);

	boolean isFinished();

	/** Makes it run again from the start. */
	void reset();
}
