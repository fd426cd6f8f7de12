/*
 * Handles the reward dialog's reward button. It plays the select sound and requests reward "6"
 * from RewardHelper, passing a ContinuePayCallback built on this listener to handle the result.
 */
package com.zalvolio.popstar.dialog;

import com.zalvolio.popstar.effect.RewardHelper;
import com.zalvolio.popstar.effect.SoundManager;
import com.orange.entity.sprite.ButtonSprite;

/**
 * 奖励按钮点击监听器。
 * 请求奖励，成功后由 ContinuePayCallback 处理。
 */
class RewardClickListener implements ButtonSprite.OnClickListener {
    final RewardDialogLayer owner;

    RewardClickListener(final RewardDialogLayer parent) {
        this.owner = parent;
    }

    @Override
    public void onClick(final ButtonSprite buttonSprite, final float touchX,
                        final float touchY) {
        SoundManager.playSound("select.mp3");
        RewardHelper.requestReward("6", new ContinuePayCallback(this));
    }
}
