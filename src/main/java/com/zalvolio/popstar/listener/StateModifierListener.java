package com.zalvolio.popstar.listener;

import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier;
import com.orange.util.modifier.IModifier;

class StateModifierListener implements IEntityModifier.IEntityModifierListener {
    final MainMenuScene scene;
    /**
     * Kept by reference, so changes the caller makes to popupTypes[0] before the animation ends are
     * seen. The array must have at least one element.
     */
    private final int[] popupTypes;

    StateModifierListener(MainMenuScene scene, int[] popupTypes) {
        this.scene = scene;
        this.popupTypes = popupTypes;
    }

    public void handleFinish(IModifier modifier, IEntity entity) {
        // PAUSE unless popupTypes[0] is 1 or 2, which give NULL.
        this.scene.state = SceneState.PAUSE;
        if (this.popupTypes[0] == 2 || this.popupTypes[0] == 1) {
            this.scene.state = SceneState.NULL;
        }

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
