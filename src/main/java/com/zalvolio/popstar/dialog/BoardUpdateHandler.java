/*
 * Runs every frame while the board is active: any modifier on the layer itself turns input off, a
 * showing hint turns it back on, and because that check comes second it wins; the first frame the
 * score meets the target shows the mascot and plays a sound once.
 */
package com.zalvolio.popstar.dialog;

import com.zalvolio.popstar.effect.SoundManager;
import com.zalvolio.popstar.storage.GameData;
import com.orange.engine.handler.IUpdateHandler;

class BoardUpdateHandler implements IUpdateHandler {
    final BoardLayer board;

    BoardUpdateHandler(BoardLayer board) {
        this.board = board;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        if (board.boardActive) {
            if (board.getEntityModifierCount() > 0) {
                board.inputEnabled = false;
            }
            if (board.hinting) {
                board.inputEnabled = true;
            }
            if (GameData.currentScore >= GameData.targetScore && !board.targetReached) {
                board.targetReached = true;
                board.gameScene.showMascot();
                SoundManager.playSound("NextGameRound.mp3");
            }
        }
    }

    @Override
    public void reset() {
    }
}
