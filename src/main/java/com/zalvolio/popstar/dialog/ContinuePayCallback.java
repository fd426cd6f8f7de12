/*
 * Runs after a successful continue reward. It dismisses the panel first and then hands the lowered
 * chance count and true to onRoundEnd.
 */
package com.zalvolio.popstar.dialog;

import com.zalvolio.popstar.effect.EffectCallback;
import com.zalvolio.popstar.storage.GameData;

/**
 * 奖励成功回调。
 * 关闭弹窗，并以减一后的次数更新场景。
 */
class ContinuePayCallback implements EffectCallback {
    final RewardClickListener parent;

    ContinuePayCallback(final RewardClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void execute() {
        this.parent.owner.gameScene.dismissPanel();
        // The pre-decrement lowers chanceCount before onRoundEnd reads it, so a count of 3 passes
        // 2. Nothing is saved here.
        this.parent.owner.gameScene.onRoundEnd(--GameData.chanceCount, true);
    }
}
