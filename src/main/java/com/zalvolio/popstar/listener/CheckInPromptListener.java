/*
 * Shows the check-in dialog when a main-menu modifier finishes, if today differs from the stored
 * date and the pending flag is still set.
 */
package com.zalvolio.popstar.listener;

import com.zalvolio.popstar.storage.GameData;
import com.zalvolio.popstar.storage.SaveManager;
import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier;
import com.orange.util.modifier.IModifier;

/**
 * The scene is used only to open popup 5.
 */
class CheckInPromptListener implements IEntityModifier.IEntityModifierListener {
    final MainMenuScene scene;

    CheckInPromptListener(MainMenuScene scene) {
        this.scene = scene;
    }

    /**
     * Runs when the watched modifier finishes. The start callback does nothing.
     */
    public void handleFinish(IModifier modifier, IEntity entity) {
        // Dialog 5 shows only while checkInPending is set and today differs from the stored
        // check-in date, SaveManager.getDate(). today must be non-null.
        if (!GameData.today.equals(SaveManager.getDate()) && GameData.checkInPending) {
            this.scene.showPopup(5);
            // Cleared so that later finishes do not show the dialog again.
            GameData.checkInPending = false;
        }

    }

    public void handleStart(IModifier modifier, IEntity entity) {
    }

    /**
     * The typed framework callbacks only forward to handleFinish and handleStart.
     */
    @Override
    public void onModifierFinished(IModifier<IEntity> modifier, IEntity entity) {
        this.handleFinish(modifier, entity);
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> modifier, IEntity entity) {
        this.handleStart(modifier, entity);
    }
}
