// Stand-in for the engine's Layer: an entity group of the given size that belongs to a scene from the start.
package com.orange.entity.layer;

import com.orange.entity.group.EntityGroup;
import com.orange.entity.scene.Scene;

public class Layer extends EntityGroup {
	public Layer(float width, float height, Scene scene) {
		super(width, height, scene);
	}
}
