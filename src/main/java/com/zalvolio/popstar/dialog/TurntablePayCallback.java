/*
 * Runs after a successful turntable reward. It locks the spin button, records and saves the paid
 * flag, and then lets the spin listener's owner grant the reward.
 */
package com.zalvolio.popstar.dialog;

import com.zalvolio.popstar.effect.EffectCallback;
import com.zalvolio.popstar.storage.GameData;
import com.zalvolio.popstar.storage.SaveManager;
import com.orange.entity.sprite.ButtonSprite;

/**
 * 奖励回调。
 * 禁用按钮，记录已领取并发放奖励。
 */
class TurntablePayCallback implements EffectCallback {
    final RotateClickListener parent;
    private final ButtonSprite button;

    /**
     * rotateButton is the button that gets locked.
     */
    TurntablePayCallback(final RotateClickListener parent, final ButtonSprite rotateButton) {
        this.parent = parent;
        this.button = rotateButton;
    }

    @Override
    public void execute() {
        // Touch is disabled and turntablePay is saved before grantReward runs, so later spin
        // clicks skip the request branch.
        this.button.setIgnoreTouch(true);
        GameData.turntablePay = true;
        SaveManager.save(GameData.hasSavedGame, false);
        this.parent.owner.grantReward();
    }
}
