/*
 * Plays the select sound and dismisses the panel through the reward dialog's scene. Unlike
 * HomeClickListener, it does not check claimed.
 */
package com.zalvolio.popstar.dialog;

import com.orange.entity.sprite.ButtonSprite;
import com.orange.entity.sprite.ButtonSprite.OnClickListener;
import com.zalvolio.popstar.effect.SoundManager;

/**
 * Closes the panel straight away. Unlike the reward buttons, it does not change counts or save
 * first.
 */
class ItemRewardCloseClickListener implements OnClickListener {
        final RewardDialogLayer owner;

        ItemRewardCloseClickListener(RewardDialogLayer dialogLayer) {
            this.owner = dialogLayer;
        }

        @Override
        public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
                            float pTouchAreaLocalY) {
            SoundManager.playSound("select.mp3");
            owner.gameScene.dismissPanel();
        }

    }
