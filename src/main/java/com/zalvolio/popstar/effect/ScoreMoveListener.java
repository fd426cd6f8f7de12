/*
 * Ends a flying score label's trip. When its move finishes, the label's value is added to the
 * total label through mergeScores, and the total is centred again. The flying label is then
 * removed from the scene and disposed. Its start callback does nothing.
 */
package com.zalvolio.popstar.effect;

import com.zalvolio.popstar.dialog.BoardLayer;
import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier.IEntityModifierListener;
import com.orange.entity.text.Text;
import com.orange.util.modifier.IModifier;

class ScoreMoveListener
  implements IEntityModifierListener
{
  /**
   * Supplies the GameScene that mergeScores needs for the pending count and the game-over check.
   */
  private final BoardLayer board;
  private final Text targetText;
  private final Text movingText;
  private final Text highScoreText;

  ScoreMoveListener(BoardLayer board, Text targetText, Text movingText, Text highScoreText)
  {
    this.board = board;
    this.targetText = targetText;
    this.movingText = movingText;
    this.highScoreText = highScoreText;
  }

  public void handleStart(IModifier paramIModifier, IEntity paramIEntity)
  {
  }

  public void handleFinish(IModifier paramIModifier, IEntity paramIEntity)
  {
    // The merge must come before disposal, because mergeScores reads movingText's value.
    ScoreCalculator.mergeScores(this.board.gameScene, this.targetText, this.movingText, this.highScoreText, true);
    this.movingText.detachSelf();
    this.movingText.dispose();
  }

  @Override
  public void onModifierFinished(IModifier<IEntity> paramIModifier, IEntity paramIEntity)
  {
    handleFinish(paramIModifier, paramIEntity);
  }

  @Override
  public void onModifierStarted(IModifier<IEntity> paramIModifier, IEntity paramIEntity)
  {
    handleStart(paramIModifier, paramIEntity);
  }
}
