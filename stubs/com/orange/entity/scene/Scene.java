// Stand-in for the engine's Scene: the root of an entity tree the engine updates and sends touches and keys to.
// Its size is set by the engine when it starts the scene.
package com.orange.entity.scene;

import com.orange.content.SceneBundle;
import com.orange.engine.Engine;
import com.orange.entity.Entity;

public class Scene extends Entity {
	private Engine engine;

	public Engine getEngine() {
		return engine;
	}

	/** Called by the engine when it starts this scene. */
	public void setEngine(Engine engine) {
		this.engine = engine;
	}

	@Override
	public Scene getScene() {
		return this;
	}

	/** Called once the scene is current; builds its content. */
	public void onSceneCreate(SceneBundle bundle) {
	}

	public void startScene(Class<? extends Scene> sceneClass) {
		engine.startScene(sceneClass);
	}

	public void finish() {
		engine.finishScene(this);
	}

	/** A key pressed while this scene is current; true when handled. */
	public boolean onKeyDown(int keyCode) {
		return false;
	}
}
