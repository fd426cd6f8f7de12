package com.zalvolio.popstar.dialog;

import com.zalvolio.popstar.effect.EffectCallback;
import com.zalvolio.popstar.storage.GameData;
import com.zalvolio.popstar.storage.SaveManager;

/**
 * Gives 5 of the first item only and sets the other two to zero.
 */
class RedBonusCallback implements EffectCallback {
    final BonusButtonListener owner;

    RedBonusCallback(BonusButtonListener bonusButtonListener) {
        owner = bonusButtonListener;
    }

    @Override
    public void execute() {
        owner.owner.gameScene.bonusCounter.setCounts(new int[]{5,0,0});
        // Saves before startGame so the continue flag is already cleared.
        SaveManager.save(GameData.continued,false);
        owner.owner.gameScene.startGame();
    }

}
