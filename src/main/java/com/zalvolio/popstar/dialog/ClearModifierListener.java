package com.zalvolio.popstar.dialog;

import com.orange.entity.IEntity;
import com.orange.entity.modifier.DelayModifier;
import com.orange.entity.modifier.IEntityModifier.IEntityModifierListener;
import com.orange.util.modifier.IModifier;

import java.util.List;

/**
 * Runs when the last exploding block's delay ends. Its values are handed on unchanged to
 * BlockClearListener in the same order, so the caller decides what each one holds.
 */
class ClearModifierListener implements IEntityModifierListener {
    final BoardLayer board;
    private final int column, row;
    private final boolean bonusFlag;
    private final List blocks;
    private final boolean droppedFlag;
    private final boolean shiftedFlag;

    ClearModifierListener(BoardLayer board, int column, int row, boolean bonusFlag, List blocks, boolean droppedFlag, boolean shiftedFlag) {
        this.board = board;
        this.column = column;
        this.row = row;
        this.bonusFlag = bonusFlag;
        this.blocks = blocks;
        this.droppedFlag = droppedFlag;
        this.shiftedFlag = shiftedFlag;
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
    }

    @Override
    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
        // Registered on the item instead of being called directly, so BlockClearListener runs on a
        // later update, outside this modifier's finish callback.
        DelayModifier mod = new DelayModifier(1e-5f, new BlockClearListener(this, column, row, bonusFlag, blocks, droppedFlag, shiftedFlag));
        pItem.registerEntityModifier(mod);
    }
}
