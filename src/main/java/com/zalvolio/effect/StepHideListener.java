/*
 * When its modifier starts, jumps the item 80 units along x from the given point, and when the
 * modifier finishes, hides it. In the step loop this is the last visible stage.
 */
package com.zalvolio.effect;

import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier.IEntityModifierListener;
import com.orange.util.modifier.IModifier;

class StepHideListener implements IEntityModifierListener {

    private final float x;

    private final float y;

    StepHideListener(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
        stepSideways(pModifier, pItem);
    }

    public void stepSideways(IModifier<IEntity> pModifier, IEntity pItem) {
        // y is unchanged, so from start (100, 200) the item lands at (180, 200), level with the
        // first position.
        pItem.setPosition(x + 80, y);
    }

    @Override
    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
        hideEntity(pModifier, pItem);
    }

    public void hideEntity(IModifier<IEntity> pModifier, IEntity pItem) {
        pItem.setVisible(false);
    }

}
