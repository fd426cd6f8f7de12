// Stand-in for the engine's IUpdateHandler: called once a frame with the seconds since the last frame.
package com.orange.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float secondsElapsed);

	void reset();
}
