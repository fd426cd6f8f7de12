// Stand-in for the engine's EntityGroup: an entity grouping children that belongs to a scene from the start (its
// getScene() answers before it is attached). Sizeless unless a subclass gives a size.
package com.orange.entity.group;

import com.orange.entity.Entity;
import com.orange.entity.scene.Scene;

public class EntityGroup extends Entity {
	private final Scene scene;

	public EntityGroup(Scene scene) {
		this(0, 0, scene);
	}

	public EntityGroup(float width, float height, Scene scene) {
		super(0, 0, width, height);
		this.scene = scene;
	}

	@Override
	public Scene getScene() {
		return scene;
	}
}
