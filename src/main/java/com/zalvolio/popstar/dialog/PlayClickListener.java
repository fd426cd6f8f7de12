/*
 * Handles a RewardLayer button by playing the select sound and dismissing the scene's panel, with
 * no condition. This matches the mode 1 path of ModeClickListener.
 */
package com.zalvolio.popstar.dialog;

import com.zalvolio.popstar.effect.SoundManager;
import com.orange.entity.sprite.ButtonSprite;

/**
 * 按钮点击监听器。
 * 播放选择音效并关闭弹窗。
 */
class PlayClickListener implements ButtonSprite.OnClickListener {
    final RewardLayer owner;

    PlayClickListener(final RewardLayer parent) {
        this.owner = parent;
    }

    @Override
    public void onClick(final ButtonSprite buttonSprite, final float touchX,
                        final float touchY) {
        SoundManager.playSound("select.mp3");
        this.owner.scene.dismissPanel();
    }
}
