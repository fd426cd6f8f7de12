/*
 * Counts whole seconds of idle play for the hint: on each tick of the board's repeating 1-second
 * timer it adds one to hintTicks while the board is active and idle, calls showHint from 10 on,
 * and zeroes the count otherwise.
 */
package com.zalvolio.popstar.dialog;

import com.orange.engine.handler.timer.ITimerCallback;
import com.orange.engine.handler.timer.TimerHandler;

class BoardTimerCallback implements ITimerCallback {
    final BoardLayer board;

    BoardTimerCallback(BoardLayer board) {
        this.board = board;
    }

    @Override
    public void onTimePassed(TimerHandler pTimerHandler) {
        if (board.boardActive) {
            if (board.idle) {
                board.hintTicks = board.hintTicks + 1;
                if (board.hintTicks >= 10) {
                    board.showHint();
                }
            } else {
                board.hintTicks = 0;
            }
        }
    }
}
