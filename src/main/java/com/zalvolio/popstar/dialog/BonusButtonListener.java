/*
 * Handles a tap on a reward dialog's bonus button: plays a click sound, then requests a reward
 * keyed by the button's index, passing the callback that grants the matching bonus.
 */
package com.zalvolio.popstar.dialog;

import com.orange.entity.sprite.ButtonSprite;
import com.orange.entity.sprite.ButtonSprite.OnClickListener;
import com.zalvolio.popstar.effect.RewardHelper;
import com.zalvolio.popstar.effect.SoundManager;

class BonusButtonListener implements OnClickListener {
    final RewardDialogLayer owner;
    private final int index;
    BonusButtonListener( RewardDialogLayer dialogLayer,int index) {
        owner = dialogLayer;
        this.index = index;

    }
    @Override
    public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
                        float pTouchAreaLocalY) {
        SoundManager.playSound("select.mp3");
        // Only 1 and 2 are matched explicitly; any other index, such as 0 or 3, takes the last
        // branch.
        if(index==1){
            RewardHelper.requestReward("3", new RedBonusCallback(this));
        }
        else if(index==2){
            RewardHelper.requestReward("4", new GreenBonusCallback(this));
        }
        else{
            RewardHelper.requestReward("5", new BlueBonusCallback(this));
        }
    }


}
