/*
 * Handles a RewardLayer button. After the select sound, mode 1 dismisses the panel and any other
 * mode value exits the scene.
 */
package com.zalvolio.popstar.dialog;

import com.zalvolio.popstar.effect.SoundManager;
import com.orange.entity.sprite.ButtonSprite;

/**
 * 按钮点击监听器。
 * 模式为 1 时关闭弹窗，否则退出弹窗。
 */
class ModeClickListener implements ButtonSprite.OnClickListener {
    final RewardLayer owner;
    private final int mode;

    ModeClickListener(final RewardLayer parent, int buttonMode) {
        this.owner = parent;
        this.mode = buttonMode;
    }

    @Override
    public void onClick(final ButtonSprite buttonSprite, final float touchX,
                        final float touchY) {
        SoundManager.playSound("select.mp3");
        // Example: a mode of 0 or 2 exits the scene.
        if (this.mode == 1) {
            this.owner.scene.dismissPanel();
        } else {
            this.owner.scene.exitScene();
        }
    }
}
