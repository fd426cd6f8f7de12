/*
 * Turns the engine's modifier start and finish callbacks into two hooks, onStart and onFinish,
 * which do nothing unless a subclass overrides them. The listener also keeps the
 * SlideOutClickListener it was built with.
 */
package com.zalvolio.popstar.dialog;

import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier;
import com.orange.util.modifier.IModifier;

 class ModifierListener implements
        IEntityModifier.IEntityModifierListener {
    final SlideOutClickListener parent;

    ModifierListener(SlideOutClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> pModifier,
                                  IEntity pItem) {
        onStart(pModifier, pItem);
    }

    @Override
    public void onModifierFinished(IModifier<IEntity> pModifier,
                                   IEntity pItem) {
        onFinish(pModifier, pItem);
    }

    /**
     * This is empty by default, so a plain ModifierListener adds no behaviour to the modifier it
     * is attached to.
     */
    public void onStart(IModifier<IEntity> pModifier,
                        IEntity pItem) {
    }

    public void onFinish(IModifier<IEntity> pModifier,
                         IEntity pItem) {
    }

}
