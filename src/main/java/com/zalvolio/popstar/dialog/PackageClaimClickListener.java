/*
 * On tap, requests reward "2" through RewardHelper and hands index and layer on to a
 * PackagePayCallback. That callback then carries out whichever follow-up the index picks.
 */
package com.zalvolio.popstar.dialog;

import com.orange.entity.layer.MatchLayer;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.entity.sprite.ButtonSprite.OnClickListener;
import com.zalvolio.popstar.effect.RewardHelper;
import com.zalvolio.popstar.effect.SoundManager;

/**
 * The index decides what PackagePayCallback does after the reward: 1 restarts, 2 slides out and
 * shows the end panel, 3 slides out then pauses.
 */
class PackageClaimClickListener  implements
        OnClickListener {
    final RewardDialogLayer owner;
    private final int index;
    /**
     * layer is the panel that PackagePayCallback slides out for index 2 or 3; for index 1 it is
     * not read.
     */
    private final MatchLayer layer;
    PackageClaimClickListener(RewardDialogLayer dialogLayer, int index, MatchLayer layer) {
        owner  = dialogLayer;
        this.index = index;
        this.layer = layer;
    }

    @Override
    public void onClick( ButtonSprite pButtonSprite, float pTouchAreaLocalX,
                         float pTouchAreaLocalY) {
        // The sound plays whether or not the reward later succeeds.
        SoundManager.playSound("select.mp3");
        // Nothing here changes counts or saves; all of that happens in PackagePayCallback.
        RewardHelper.requestReward("2", new PackagePayCallback(this,index,layer));
    }

}
