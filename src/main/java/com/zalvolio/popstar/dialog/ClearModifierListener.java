/*
 * Finishes the staggered delay of the last tile in a removal batch: instead of acting at once, it
 * registers a 1e-5 s DelayModifier on that same tile, which passes every removal argument
 * unchanged to BlockClearListener on a later update.
 */
package com.zalvolio.popstar.dialog;

import com.orange.entity.IEntity;
import com.orange.entity.modifier.DelayModifier;
import com.orange.entity.modifier.IEntityModifier.IEntityModifierListener;
import com.orange.util.modifier.IModifier;

import java.util.List;

class ClearModifierListener implements IEntityModifierListener {
    final BoardLayer board;
    /**
     * scoreStep is the 1-based position of this tile in the batch, which for the last tile equals
     * the batch size: a five-tile removal passes 5.
     */
    private final int action, scoreStep;
    private final boolean bonusFlag;
    private final List blocks;
    private final boolean shiftedOver;
    private final boolean dropped;

    ClearModifierListener(BoardLayer board, int action, int scoreStep, boolean bonusFlag, List blocks, boolean shiftedOver, boolean dropped) {
        this.board = board;
        this.action = action;
        this.scoreStep = scoreStep;
        this.bonusFlag = bonusFlag;
        this.blocks = blocks;
        this.shiftedOver = shiftedOver;
        this.dropped = dropped;
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
    }

    @Override
    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
        DelayModifier mod = new DelayModifier(1e-5f, new BlockClearListener(this, action, scoreStep, bonusFlag, blocks, shiftedOver, dropped));
        pItem.registerEntityModifier(mod);
    }
}
