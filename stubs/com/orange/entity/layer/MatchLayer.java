// Stand-in for the engine's MatchLayer: a layer the size of its scene.
package com.orange.entity.layer;

import com.orange.entity.scene.Scene;

public class MatchLayer extends Layer {
	public MatchLayer(Scene scene) {
		super(scene.getWidth(), scene.getHeight(), scene);
	}
}
