/*
 * Scene base whose dismissPanel and exitScene do nothing until a subclass overrides them.
 */
package com.zalvolio.popstar.listener;

import com.orange.entity.scene.MatchScene;

public class BaseScene extends MatchScene {
	public void dismissPanel() {

	}

	public void exitScene() {

	}
}
