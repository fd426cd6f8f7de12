/*
 * When its modifier finishes, detaches the scene's popup, clears the popup reference and sets the
 * scene state back to NORMAL; the start hook does nothing.
 */
package com.zalvolio.popstar.listener;

import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier;
import com.orange.util.modifier.IModifier;

class ClearLayerListener implements IEntityModifier.IEntityModifierListener {
    final MainMenuScene scene;

    ClearLayerListener(MainMenuScene scene) {
        this.scene = scene;
    }

    public void handleFinish(IModifier modifier, IEntity entity) {
        // Needs a non-null popup, so this must finish at most once per popup shown.
        this.scene.popup.detachSelf();
        this.scene.popup = null;
        this.scene.state = SceneState.NORMAL;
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
