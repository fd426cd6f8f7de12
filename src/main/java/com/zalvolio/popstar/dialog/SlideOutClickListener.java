/*
 * Handles a click in the reward dialog: it plays a select sound, slides the button's parent to y
 * 1000 over half a second with a back-in ease, and asks RewardDialogLayer to show package reward
 * 2.
 */
package com.zalvolio.popstar.dialog;

import com.zalvolio.popstar.effect.SoundManager;
import com.orange.entity.modifier.MoveYModifier;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.util.modifier.ease.EaseBackIn;

/**
 * 将奖励面板移出屏幕的点击事件
 */
 class SlideOutClickListener implements ButtonSprite.OnClickListener {
    final RewardDialogLayer owner;

    SlideOutClickListener(RewardDialogLayer parent) {
        owner = parent;
    }

    @Override
    public void onClick(ButtonSprite pButtonSprite, float pTouchX, float pTouchY) {
        SoundManager.playSound("select.mp3");
        // The attached ModifierListener's hooks are empty, so showPackageReward runs right away,
        // not after the slide finishes.
        MoveYModifier mMoveYModifier = new MoveYModifier(0.5f,
                pButtonSprite.getParent().getY(), 1000, new ModifierListener(this), EaseBackIn.getInstance());
        pButtonSprite.getParent().registerEntityModifier(mMoveYModifier);//进行移动
        owner.showPackageReward(2, true);
    }
}
