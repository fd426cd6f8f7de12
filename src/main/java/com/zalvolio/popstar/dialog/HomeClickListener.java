/*
 * Leaves the scene from the reward dialog on tap, but only once the dialog's claimed flag is set.
 */
package com.zalvolio.popstar.dialog;

import com.zalvolio.popstar.effect.SoundManager;
import com.orange.entity.sprite.ButtonSprite;

/**
 * 按钮点击监听器。
 * 领取奖励后才响应，退出弹窗。
 */
class HomeClickListener implements ButtonSprite.OnClickListener {
    /**
     * The dialog supplies both the claimed flag and the scene that is exited.
     */
    final RewardDialogLayer owner;

    HomeClickListener(final RewardDialogLayer parent) {
        this.owner = parent;
    }

    @Override
    public void onClick(final ButtonSprite buttonSprite, final float touchX,
                        final float touchY) {
        // Taps are ignored, with no sound, until claimed is set; after that this exits the dialog.
        if (this.owner.claimed) {
            SoundManager.playSound("select.mp3");
            this.owner.gameScene.exitScene();
        }
    }
}
