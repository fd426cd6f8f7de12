// Stand-in for the engine's GameLauncher: the game's start-up steps (engine options, resource loading, first scene),
// run in that order by GameActivity through launch().
package com.orange.ui.launcher;

import com.orange.engine.Engine;
import com.orange.engine.options.PixelPerfectEngineOptions;
import com.orange.entity.scene.Scene;
import com.orange.ui.activity.GameActivity;

public abstract class GameLauncher {
	private Engine engine;

	protected abstract PixelPerfectEngineOptions onCreatePixelPerfectEngineOptions();

	protected abstract void onLoadResources();

	protected abstract void onLoadComplete();

	/** Creates the engine from the options, loads the resources and starts the first scene. */
	public Engine launch(GameActivity activity) {
		engine = new Engine(activity, onCreatePixelPerfectEngineOptions());
		onLoadResources();
		onLoadComplete();
		return engine;
	}

	public Engine getEngine() {
		return engine;
	}

	public void startScene(Class<? extends Scene> sceneClass) {
		engine.startScene(sceneClass);
	}
}
