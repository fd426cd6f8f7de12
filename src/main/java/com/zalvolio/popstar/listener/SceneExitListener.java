/*
 * When its modifier finishes, starts GameScene and then disposes and finishes the menu scene, so
 * the next scene is requested before this one is torn down; the start hook does nothing.
 */
package com.zalvolio.popstar.listener;

import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier;
import com.orange.util.modifier.IModifier;

class SceneExitListener implements IEntityModifier.IEntityModifierListener {
    /**
     * The menu scene, fixed at construction, on which all three calls are made.
     */
    final MainMenuScene scene;

    SceneExitListener(MainMenuScene scene) {
        this.scene = scene;
    }

    public void handleFinish(IModifier modifier, IEntity entity) {
        this.scene.startScene(GameScene.class);
        this.scene.dispose();
        this.scene.finish();
    }

    public void handleStart(IModifier modifier, IEntity entity) {
    }

    @Override
    public void onModifierFinished(IModifier<IEntity> modifier, IEntity entity) {
        this.handleFinish(modifier, entity);
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> modifier, IEntity entity) {
        this.handleStart(modifier, entity);
    }
}
