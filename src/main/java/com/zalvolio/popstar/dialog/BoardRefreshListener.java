/*
 * Ends a clear sequence. When the delay set up by BlockClearListener finishes, it reaches the
 * board through BlockClearListener and its ClearModifierListener owner and turns board input back
 * on. The start callback does nothing.
 */
package com.zalvolio.popstar.dialog;

import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier;
import com.orange.util.modifier.IModifier;

/**
 * 方块移动结束后的监听器：重新启用输入。
 */
class BoardRefreshListener implements IEntityModifier.IEntityModifierListener {
    final BlockClearListener owner;

    BoardRefreshListener(final BlockClearListener parent) {
        this.owner = parent;
    }

    public void handleStart(final IModifier modifier, final IEntity entity) {
    }

    /**
     * Acts on finish rather than start, because the delay begins together with the block moves and
     * ends when they do.
     */
    public void handleEnd(final IModifier modifier, final IEntity entity) {
        // 重新启用输入
        this.owner.owner.board.setInputEnabled(true);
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
