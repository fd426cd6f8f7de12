/*
 * Dismisses the turntable panel through the reward dialog's scene on tap; the touch coordinates
 * are ignored.
 */
package com.zalvolio.popstar.dialog;

import com.orange.entity.sprite.ButtonSprite;

/**
 * 按钮点击监听器。
 * 关闭奖励转盘面板。
 */
class TurntableCloseClickListener implements ButtonSprite.OnClickListener {
    final RewardDialogLayer owner;

    TurntableCloseClickListener(final RewardDialogLayer parent) {
        this.owner = parent;
    }

    @Override
    public void onClick(final ButtonSprite buttonSprite, final float touchX,
                        final float touchY) {
        // Closes the dialog without a sound and without checking claimed.
        this.owner.gameScene.dismissPanel();
    }
}
