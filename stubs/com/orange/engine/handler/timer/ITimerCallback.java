// Stand-in for the engine's ITimerCallback: told each time a TimerHandler's time has passed.
package com.orange.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler timerHandler);
}
