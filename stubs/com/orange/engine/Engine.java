// Stand-in for the engine's Engine: holds the started scenes (the last one is current), the scene size (the desired
// width, the height following the screen) and the update loop, a Handler on the main looper that updates the current
// scene's entity tree about every 16 ms with the time from SystemClock. It draws nothing.
package com.orange.engine;

import java.util.ArrayList;
import java.util.List;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import com.orange.content.SceneBundle;
import com.orange.engine.options.PixelPerfectEngineOptions;
import com.orange.entity.scene.Scene;
import com.orange.opengl.texture.TextureManager;
import com.orange.ui.activity.GameActivity;

public class Engine {
	private static final long FRAME_MILLIS = 16;

	private final GameActivity activity;
	private final TextureManager textureManager = new TextureManager();
	private final float sceneWidth, sceneHeight, sceneScale;
	private final List<Scene> scenes = new ArrayList<Scene>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean running;
	private long lastMillis;

	private final Runnable frame = new Runnable() {
		public void run() {
			long now = SystemClock.uptimeMillis();
			float seconds = (now - lastMillis) / 1000f;
			lastMillis = now;
			Scene scene = getScene();
			if (scene != null)
				scene.onUpdate(seconds);
			if (running)
				handler.postDelayed(this, FRAME_MILLIS);
		}
	};

	public Engine(GameActivity activity, PixelPerfectEngineOptions options) {
		this.activity = activity;
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		sceneWidth = options.getDesiredSize();
		sceneScale = sceneWidth / metrics.widthPixels;
		sceneHeight = metrics.heightPixels * sceneScale;
	}

	/** Scene units per screen pixel. */
	public float getSceneScale() {
		return sceneScale;
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	/** The current scene: the last started one that has not finished. */
	public Scene getScene() {
		return scenes.isEmpty() ? null : scenes.get(scenes.size() - 1);
	}

	/** Creates the scene, makes it current and calls its onSceneCreate. */
	public void startScene(Class<? extends Scene> sceneClass) {
		Scene scene;
		try {
			scene = sceneClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		scene.setEngine(this);
		scene.setSize(sceneWidth, sceneHeight);
		scenes.add(scene);
		scene.onSceneCreate(new SceneBundle());
	}

	/** Drops a finished scene; the one started before it becomes current again if it is the current one. */
	public void finishScene(Scene scene) {
		scenes.remove(scene);
	}

	public void finishGame() {
		activity.finish();
	}

	/** Starts (or restarts) the update loop. */
	public void resume() {
		handler.removeCallbacks(frame);
		running = true;
		lastMillis = SystemClock.uptimeMillis();
		handler.postDelayed(frame, FRAME_MILLIS);
	}

	public void pause() {
		running = false;
		handler.removeCallbacks(frame);
	}
}
