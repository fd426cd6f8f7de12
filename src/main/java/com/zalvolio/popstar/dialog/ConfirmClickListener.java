/*
 * Handles the yes button of a PopupLayer prompt, where the action code is the prompt index. Action
 * 1 finishes the game, but only while the owner's allowFinish is set. Action 2 discards the saved
 * game and restarts from level 1 with a score of 0.
 */
package com.zalvolio.popstar.dialog;

import com.zalvolio.popstar.effect.SoundManager;
import com.zalvolio.popstar.storage.GameData;
import com.zalvolio.popstar.storage.SaveManager;
import com.orange.entity.sprite.ButtonSprite;

class ConfirmClickListener
  implements ButtonSprite.OnClickListener
{
  private final int action;
  final PopupLayer owner;
  
  ConfirmClickListener(PopupLayer panel, int action)
  {
    this.owner = panel;
    this.action = action;
  }
  
  @Override
  public void onClick(ButtonSprite buttonSprite, float touchX, float touchY)
  {
    // allowFinish gates only action 1. Any other action value plays the select sound, and values
    // other than 1 and 2 then change nothing.
    if ((this.owner.allowFinish) || (this.action != 1))
    {
      SoundManager.playSound("select.mp3");
      if (this.action == 1)
      {
        this.owner.gameScene.getEngine().finishGame();
      }
      else if (this.action == 2)
      {
        // Clears hasSavedGame before saving, then resets level and score.
        GameData.hasSavedGame = false;
        SaveManager.save(GameData.hasSavedGame, false, true);
        GameData.level = 1;
        GameData.currentScore = 0;
        this.owner.gameScene.hideMenu();
      }
    }
  }
}
