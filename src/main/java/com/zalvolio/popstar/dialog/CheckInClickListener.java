/*
 * Handles a tap on the daily check-in button. At most once per stored date, it advances the day
 * counter, grants tools for that day, saves and closes the panel.
 */
package com.zalvolio.popstar.dialog;

import com.zalvolio.popstar.effect.SoundManager;
import com.zalvolio.popstar.storage.GameData;
import com.zalvolio.popstar.storage.SaveManager;
import com.orange.entity.sprite.ButtonSprite;

/**
 * 每日奖励按钮点击监听器。
 * 天数计数在 1-10 间循环，按天数发放道具，第5天起数量加倍。
 */
class CheckInClickListener implements ButtonSprite.OnClickListener {
    final RewardLayer owner;

    /**
     * parent supplies the scene whose panel is dismissed after a claim.
     */
    CheckInClickListener(final RewardLayer parent) {
        this.owner = parent;
    }

    @Override
    public void onClick(final ButtonSprite buttonSprite, final float touchX,
                        final float touchY) {
        // If the stored claim date matches today, the tap is ignored entirely, including the
        // sound.
        if (GameData.today.equals(SaveManager.getDate())) {
            return; // 同一天不重复响应
        }
        SoundManager.playSound("select.mp3");
        // Taking the modulo before the increment keeps the day in 1 to 10: 10 becomes 0 and then
        // 1, and 4 becomes 5.
        GameData.claimDay %= 10;
        GameData.claimDay++;
        // 根据天数发放对应道具
        final int n = (GameData.claimDay >= 5) ? 2 : 1;
        if (GameData.claimDay == 1 || GameData.claimDay == 5) {
            GameData.boomCount += n;
        } else if (GameData.claimDay == 2 || GameData.claimDay == 7 || GameData.claimDay == 8) {
            GameData.discolorCount += n;
        } else if (GameData.claimDay == 3 || GameData.claimDay == 6) {
            GameData.reloadCount += n;
        } else if (GameData.claimDay == 4 || GameData.claimDay == 9) {
            GameData.discolorCount += n;
            GameData.boomCount += n;
            GameData.reloadCount += n;
        }
        // save runs after the counts change so they are stored; it passes true where the pay
        // callbacks pass false, which their comment says leaves the stored date unchanged.
        SaveManager.save(GameData.hasSavedGame, true);
        this.owner.scene.dismissPanel();
    }
}
