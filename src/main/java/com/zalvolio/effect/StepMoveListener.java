/*
 * Jumps the item to a fixed offset from the start point when its modifier begins. The finish
 * callback does nothing, so the item stays there until the next stage moves it.
 */
package com.zalvolio.effect;

import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier.IEntityModifierListener;
import com.orange.util.modifier.IModifier;

class StepMoveListener implements IEntityModifierListener {

    private final float startX;

    private final float startY;

    StepMoveListener(float startX, float startY) {
        this.startX = startX;
        this.startY = startY;
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
        stepForward(pModifier, pItem);
    }

    public void stepForward(IModifier<IEntity> pModifier, IEntity pItem) {
        // The offset is (+40, +50), so start (100, 200) gives (140, 250). That is halfway in x
        // toward the (+80, 0) point of the next stage.
        pItem.setPosition(startX + 40, startY + 50);
    }

    @Override
    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
        finishStep(pModifier, pItem);
    }

    public void finishStep(IModifier<IEntity> pModifier, IEntity pItem) {
    }

}
