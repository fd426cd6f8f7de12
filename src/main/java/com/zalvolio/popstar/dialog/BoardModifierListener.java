/*
 * Brackets the board's slide-in move: while it runs the board is inactive and not idle, and when
 * it ends the board becomes active and idle, a saved game is flagged, hint state is reset and
 * input is enabled.
 */
package com.zalvolio.popstar.dialog;

import com.zalvolio.popstar.storage.GameData;
import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier.IEntityModifierListener;
import com.orange.util.modifier.IModifier;

class BoardModifierListener implements IEntityModifierListener {
    final BoardLayer board;

    BoardModifierListener(BoardLayer board) {
        this.board = board;
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> iModifier, IEntity o) {
        board.boardActive = false;
        board.idle = false;
    }

    @Override
    public void onModifierFinished(IModifier<IEntity> iModifier, IEntity o) {
        board.boardActive = true;
        board.idle = true;
        GameData.hasSavedGame = true;
        board.resetBlocks();
        board.setInputEnabled(true);
    }
}
