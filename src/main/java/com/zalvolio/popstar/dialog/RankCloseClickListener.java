/*
 * Plays the select sound and exits the scene from the reward layer, with no condition.
 */
package com.zalvolio.popstar.dialog;

import com.zalvolio.popstar.effect.SoundManager;
import com.orange.entity.sprite.ButtonSprite;

/**
 * 按钮点击监听器。
 * 播放选择音效并退出弹窗。
 */
class RankCloseClickListener implements ButtonSprite.OnClickListener {
    final RewardLayer owner;

    RankCloseClickListener(final RewardLayer parent) {
        this.owner = parent;
    }

    @Override
    public void onClick(final ButtonSprite buttonSprite, final float touchX,
                        final float touchY) {
        // Always exits the dialog, like ModeClickListener with any mode other than 1.
        SoundManager.playSound("select.mp3");
        this.owner.scene.exitScene();
    }
}
