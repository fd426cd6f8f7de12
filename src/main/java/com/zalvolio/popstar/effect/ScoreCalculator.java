/*
 * Static scoring rules and score-label updates. It gives points for a popped chain and for each
 * star in it, an end-of-level bonus based on the stars left, and the score target for each level.
 * The update methods write the running total into GameData and into Text labels. animateScore
 * flies a score label toward the total, and when the flight ends, ScoreMoveListener calls
 * mergeScores to add it in. Totals are parsed back from the label strings, so those labels must
 * hold plain integers.
 */
package com.zalvolio.popstar.effect;

import com.zalvolio.popstar.dialog.BoardLayer;
import com.zalvolio.popstar.listener.GameScene;
import com.zalvolio.popstar.storage.GameConfig;
import com.zalvolio.popstar.storage.GameData;
import com.orange.entity.modifier.MoveXModifier;
import com.orange.entity.modifier.MoveYModifier;
import com.orange.entity.modifier.ParallelEntityModifier;
import com.orange.entity.modifier.ScaleModifier;
import com.orange.entity.text.Text;
import com.orange.util.modifier.ease.EaseQuadIn;

public class ScoreCalculator
{
  /**
   * Grows with the square of the chain: 2 stars give 20, 5 give 125, and 10 give 500.
   */
  public static int comboScore(int chainLength)
  {
    return chainLength * chainLength * 5;
  }

  public static void addScore(int scoreGain, Text scoreText, Text highScoreText, boolean shouldCenter)
  {
    // The total is parsed from the label, not read from GameData, and a label that is not a number
    // throws NumberFormatException. Any result at or above 999999999 is capped there.
    int score = Integer.valueOf(scoreText.getText().toString()) + scoreGain;
    if (score >= 999999999) {
      score = 999999999;
    }
    GameData.currentScore = score;
    if (GameData.currentScore > GameData.highScore)
    {
      GameData.highScore = GameData.currentScore;
      highScoreText.setText(String.valueOf(GameData.highScore));
    }
    scoreText.setText(String.valueOf(score));
    // Centring again matters because a new digit count changes the label's width.
    if (shouldCenter) {
      scoreText.setCentrePositionX(scoreText.getParent().getCentreX());
    }
  }

  public static void animateScore(BoardLayer board, Text sourceText, Text targetText, Text highScoreText)
  {
    // Both moves last 1 second with a quadratic ease-in. Only the Y move carries the listener, so
    // the merge runs once, when that move finishes.
    MoveXModifier moveX = new MoveXModifier(1.0F, sourceText.getRightX(), targetText.getCentreX(), EaseQuadIn.getInstance());
    MoveYModifier moveY = new MoveYModifier(1.0F, sourceText.getRightY(), targetText.getCentreY(), new ScoreMoveListener(board, targetText, sourceText, highScoreText), EaseQuadIn.getInstance());
    sourceText.registerEntityModifier(new ParallelEntityModifier(moveX, moveY));
  }

  public static void mergeScores(GameScene gameScene, Text targetText, Text sourceText, Text highScoreText, boolean shouldCenter)
  {
    int combined = Integer.valueOf(targetText.getText().toString()) + Integer.valueOf(sourceText.getText().toString());
    if (combined >= 999999999) {
      combined = 999999999;
    }
    GameData.currentScore = combined;
    if (GameData.currentScore > GameData.highScore)
    {
      GameData.highScore = GameData.currentScore;
      highScoreText.setText(String.valueOf(GameData.highScore));
    }
    targetText.setText(String.valueOf(combined));
    if (shouldCenter) {
      targetText.setCentrePositionX(targetText.getParent().getCentreX());
    }
    // Clearing first stops any earlier pulse, so the new scale from 2.0 down to 1.5 over 0.3
    // seconds starts fresh.
    targetText.clearEntityModifiers();
    targetText.registerEntityModifier(new ScaleModifier(0.3F, 2.0F, 1.5F));
    // Each finished flight lowers the board's pending count before the game-over check.
    gameScene.board.pendingPopups -= 1;
    gameScene.board.checkGameOver();
  }

  public static void resetScore(Text scoreText)
  {
    // Puts back the total saved at the start of the level, dropping points earned since.
    GameData.currentScore = GameData.levelScoreOrigin;
    scoreText.setText(String.valueOf(GameData.currentScore));
    scoreText.setCentrePositionX(scoreText.getParent().getCentreX());
  }

  /**
   * 10 per place in the chain minus 5: the 3rd star gives 25, and the 1st gives 5.
   */
  public static int bonusScore(int chainPosition)
  {
    return chainPosition * 10 - 5;
  }

  public static int timeBonus(int remainingStars)
  {
    // Only 10 or fewer stars left earn a bonus: 0 gives 2000, 4 give 1980, 10 give 1950, and 11 or
    // more give 0.
    if (remainingStars <= 10) {
      return 2000 - remainingStars * 5;
    }
    return 0;
  }

  public static int levelTarget(int level)
  {
    int target;
    // Levels 1 to 30 read the table, with level 1 at index 0, so level must be at least 1. From
    // level 31, each level adds 5000 over 89000: level 31 needs 94000 and level 32 needs 99000.
    if (level < 31) {
      target = GameConfig.SCORE_THRESHOLDS[(level - 1)];
    } else {
      target = 89000 + (level - 30) * 5000;
    }
    // The lookup also stores the target in GameData.
    GameData.targetScore = target;
    return target;
  }
}
