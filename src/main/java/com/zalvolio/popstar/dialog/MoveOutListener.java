/*
 * Reacts to the slide-out started by ExitClickListener for action 2. As soon as the move begins,
 * it asks the reward dialog to show its end panel, so the panel appears while the old layer is
 * still sliding away. The finish callback does nothing.
 */
package com.zalvolio.popstar.dialog;

import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier;
import com.orange.util.modifier.IModifier;

/**
 * 面板滑出监听器。
 * 滑出开始时显示结束面板。
 */
class MoveOutListener implements IEntityModifier.IEntityModifierListener {
    /**
     * The dialog is reached through owner.owner.
     */
    final ExitClickListener owner;

    MoveOutListener(final ExitClickListener parent) {
        this.owner = parent;
    }

    public void handleStart(final IModifier modifier, final IEntity entity) {
        this.owner.owner.showEndPanel();
    }

    public void handleEnd(final IModifier modifier, final IEntity entity) {
    }

    @Override
    public void onModifierStarted(final IModifier<IEntity> modifier, final IEntity entity) {
        this.handleStart(modifier, entity);
    }

    @Override
    public void onModifierFinished(final IModifier<IEntity> modifier, final IEntity entity) {
        this.handleEnd(modifier, entity);
    }
}
