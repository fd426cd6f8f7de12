/*
 * Listener that makes the item visible and puts it at the fixed point it was built with when its
 * modifier starts. Finishing does nothing.
 */
package com.zalvolio.effect;

import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier.IEntityModifierListener;
import com.orange.util.modifier.IModifier;

class PositionListener implements IEntityModifierListener {

    private final float x;

    private final float y;

    PositionListener(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
        placeEntity(pModifier, pItem);
    }

    /**
     * Visibility is restored here because StepHideListener hides the item later in the step loop.
     * Without it, the item would stay invisible after the first cycle.
     */
    public void placeEntity(IModifier<IEntity> pModifier, IEntity pItem) {
        pItem.setVisible(true);
        pItem.setPosition(x, y);
    }

    @Override
    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
        finishPlace(pModifier, pItem);
    }

    public void finishPlace(IModifier<IEntity> pModifier, IEntity pItem) {
    }

}
