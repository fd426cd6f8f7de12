// Stand-in for the engine's TimerHandler: an update handler that calls its callback once the given seconds have
// passed, and again every time they pass once more when it resets itself automatically.
package com.orange.engine.handler.timer;

import com.orange.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final float seconds;
	private final boolean autoReset;
	private final ITimerCallback callback;
	private float elapsed;
	private boolean triggered;

	public TimerHandler(float seconds, boolean autoReset, ITimerCallback callback) {
		this.seconds = seconds;
		this.autoReset = autoReset;
		this.callback = callback;
	}

	public void onUpdate(float secondsElapsed) {
		if (triggered)
			return;
		elapsed += secondsElapsed;
		while (!triggered && elapsed >= seconds) {
			if (autoReset)
				elapsed -= seconds;
			else
				triggered = true;
			callback.onTimePassed(this);
		}
	}

	public void reset() {
		elapsed = 0;
		triggered = false;
	}
}
