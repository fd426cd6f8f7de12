/*
 * Removes a recorded list of board cells once the modifier it listens to finishes; the start
 * callback does nothing.
 */
package com.zalvolio.popstar.dialog;

import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier;
import com.orange.util.modifier.IModifier;

import java.util.List;

/**
 * Modifier 监听器：动画结束后对记录的方块列表执行移除。
 */
class BombClearListener implements IEntityModifier.IEntityModifierListener {
    final BoardLayer board;
    private final List cells;

    /**
     * Both arguments are kept as given and the list reaches removeBlocks unchecked.
     */
    BombClearListener(BoardLayer parent, List refillCells) {
        this.board = parent;
        this.cells = refillCells;
    }

    public void handleStart(final IModifier modifier, final IEntity entity) {
    }

    /**
     * On finish, the recorded cells are removed with type 1. The list is stored without copying,
     * so changes made to it before the animation ends are included.
     */
    public void handleEnd(final IModifier modifier, final IEntity entity) {
        this.board.removeBlocks(this.cells, 1);
    }

    /**
     * The typed framework callbacks only forward to handleStart and handleEnd, so behaviour
     * changes belong there.
     */
    @Override
    public void onModifierStarted(IModifier<IEntity> modifier, IEntity entity) {
        this.handleStart(modifier, entity);
    }

    @Override
    public void onModifierFinished(IModifier<IEntity> modifier, IEntity entity) {
        this.handleEnd(modifier, entity);
    }
}
