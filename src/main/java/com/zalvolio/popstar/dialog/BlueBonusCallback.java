package com.zalvolio.popstar.dialog;

import com.zalvolio.popstar.effect.EffectCallback;
import com.zalvolio.popstar.storage.GameData;
import com.zalvolio.popstar.storage.SaveManager;

/**
 * Adds 5 of the third item only; the other two are unchanged.
 */
class BlueBonusCallback implements EffectCallback {
    final BonusButtonListener owner;

    BlueBonusCallback(BonusButtonListener bonusButtonListener) {
        owner = bonusButtonListener;
    }

    @Override
    public void execute() {
        owner.owner.gameScene.hud.updateToolCounts(new int[]{0,0,5});
        // Saves the new counts before the panel closes.
        SaveManager.save(GameData.hasSavedGame,false);
        owner.owner.gameScene.dismissPanel();
    }

}
