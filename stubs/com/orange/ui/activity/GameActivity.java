// Stand-in for the engine's GameActivity: the Android activity running the game. On create it asks the subclass for
// its launcher and launches it, then runs the engine's update loop while resumed. The back key goes to the current
// scene's onKeyDown; touches on the screen go to the current scene's onTouch in scene coordinates.
package com.orange.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.orange.engine.Engine;
import com.orange.engine.device.Device;
import com.orange.entity.scene.Scene;
import com.orange.input.touch.TouchEvent;
import com.orange.ui.launcher.GameLauncher;

public abstract class GameActivity extends Activity {
	private Engine engine;

	public abstract GameLauncher CreateGameLauncher();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new View(this));
		Device.getDevice().init(this);
		engine = CreateGameLauncher().launch(this);
		engine.resume();
	}

	public Engine getEngine() {
		return engine;
	}

	@Override
	protected void onResume() {
		super.onResume();
		onResumeGame();
	}

	@Override
	protected void onPause() {
		super.onPause();
		onPauseGame();
	}

	public void onResumeGame() {
		engine.resume();
	}

	public void onPauseGame() {
		engine.pause();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Scene scene = engine.getScene();
		if (scene != null && scene.onKeyDown(keyCode))
			return true;
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			action = TouchEvent.ACTION_DOWN;
			break;
		case MotionEvent.ACTION_UP:
			action = TouchEvent.ACTION_UP;
			break;
		case MotionEvent.ACTION_MOVE:
			action = TouchEvent.ACTION_MOVE;
			break;
		default:
			return super.onTouchEvent(event);
		}
		Scene scene = engine.getScene();
		if (scene == null)
			return false;
		float x = event.getX() * engine.getSceneScale();
		float y = event.getY() * engine.getSceneScale();
		scene.onTouch(new TouchEvent(action, x, y), x, y);
		return true;
	}
}
