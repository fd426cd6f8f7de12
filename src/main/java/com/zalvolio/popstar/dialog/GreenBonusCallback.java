package com.zalvolio.popstar.dialog;

import com.zalvolio.popstar.effect.EffectCallback;
import com.zalvolio.popstar.storage.GameData;
import com.zalvolio.popstar.storage.SaveManager;

/**
 * Gives 5 of the second item only and sets the other two to zero.
 */
class GreenBonusCallback implements EffectCallback {
    final BonusButtonListener owner;

    GreenBonusCallback(BonusButtonListener bonusButtonListener) {
        owner = bonusButtonListener;
    }

    @Override
    public void execute() {
        owner.owner.gameScene.bonusCounter.setCounts(new int[]{0,5,0});
        // Saves before startGame so the continue flag is already cleared.
        SaveManager.save(GameData.continued,false);
        owner.owner.gameScene.startGame();

    }

}
