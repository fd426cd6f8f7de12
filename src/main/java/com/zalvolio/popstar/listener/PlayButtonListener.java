/*
 * Click handler that plays a sound and clears GameData.busy. With no saved game it starts level 1
 * at score 0, saves and hides the menu; with a saved game it opens popup 1, 2 instead.
 */
package com.zalvolio.popstar.listener;

import com.zalvolio.popstar.storage.GameData;
import com.zalvolio.popstar.storage.SaveManager;
import com.zalvolio.popstar.effect.SoundManager;
import com.orange.entity.sprite.ButtonSprite;

class PlayButtonListener implements ButtonSprite.OnClickListener {
    final MainMenuScene scene;

    PlayButtonListener(MainMenuScene scene) {
        this.scene = scene;
    }

    @Override
    public void onClick(ButtonSprite sprite, float x, float y) {
        SoundManager.playSound("select.mp3");
        GameData.busy = false;
        if (!GameData.hasSavedGame) {
            GameData.level = 1;
            GameData.currentScore = 0;
            SaveManager.save(GameData.hasSavedGame, false, true);
            this.scene.hideMenu();
        } else if (GameData.hasSavedGame) {
            this.scene.showPopup(1, 2);
        }

    }
}
