/*
 * Finishes a colour choice once its delay ends. It repaints the chosen block on the board, reached
 * through the click listener's owner, and turns input back on; the start callback does nothing.
 */
package com.zalvolio.popstar.dialog;

import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier;
import com.orange.util.modifier.IModifier;

/**
 * 延迟 Modifier 监听器：延迟结束后替换方块并重新启用输入。
 */
class RepaintDelayListener implements IEntityModifier.IEntityModifierListener {
    private final int blockIndex;
    private final int colorIndex;
    final ColorChoiceClickListener owner;

    /**
     * The indexes are the ones ColorChoiceClickListener was built with, passed on unchanged.
     */
    RepaintDelayListener(ColorChoiceClickListener parent, int blockIndex, int colorIndex) {
        this.owner = parent;
        this.blockIndex = blockIndex;
        this.colorIndex = colorIndex;
    }

    public void handleStart(final IModifier modifier, final IEntity entity) {
    }

    public void handleEnd(final IModifier modifier, final IEntity entity) {
        // Runs 1.1s after the confirm click. The block is recoloured first, and only
        // then is input turned back on.
        this.owner.owner.replaceBlock(this.blockIndex, this.colorIndex);
        this.owner.owner.setInputEnabled(true);
    }

    /**
     * The typed framework callbacks only forward to handleStart and handleEnd.
     */
    @Override
    public void onModifierStarted(IModifier<IEntity> modifier, IEntity o) {
        this.handleStart(modifier, (IEntity) o);
    }

    @Override
    public void onModifierFinished(IModifier<IEntity> modifier, IEntity o) {
        this.handleEnd(modifier, (IEntity) o);
    }
}
