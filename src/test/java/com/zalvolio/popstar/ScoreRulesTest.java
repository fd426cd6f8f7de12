/*
 * Pins the score arithmetic of ScoreCalculator as plain JUnit, with no Android runner. It covers
 * the combo score of a removed group, the per-star points that fly to the total, the end-of-level
 * bonus and the level targets.
 */
package com.zalvolio.popstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.zalvolio.popstar.effect.ScoreCalculator;
import com.zalvolio.popstar.storage.GameData;

public class ScoreRulesTest {

	@Test
	public void flyingPointsAddUpToTheComboScore() {
		int flying = 0;
		// The flying points must add up to comboScore(n) = 5·n², so bonusScore(n) comes out as
		// 5·(2n−1): n = 1 gives 5, and n = 2 gives 15, totalling 20 = 5·2².
		for (int n = 1; n <= 100; n++) {
			flying += ScoreCalculator.bonusScore(n);
			assertEquals(5 * n * n, ScoreCalculator.comboScore(n));
			assertEquals(flying, ScoreCalculator.comboScore(n));
		}
	}

	@Test
	public void endOfLevelBonusFallsByFivePerStarLeft() {
		// Linear only up to ten stars left: 9 gives 2000 − 9·5 = 1955, while 11 or more give
		// nothing at all.
		assertEquals(2000, ScoreCalculator.timeBonus(0));
		assertEquals(1955, ScoreCalculator.timeBonus(9));
		assertEquals(0, ScoreCalculator.timeBonus(11));
		assertEquals(0, ScoreCalculator.timeBonus(100));
	}

	@Test
	public void levelTargetsFollowTheTableThenRiseByFiveThousand() {
		assertEquals(1000, ScoreCalculator.levelTarget(1));
		assertEquals(3000, ScoreCalculator.levelTarget(2));
		// Past the table each level adds 5000: 30 gives 89000, 31 gives 94000, and 40 gives 89000
		// + 10·5000 = 139000.
		assertEquals(89000, ScoreCalculator.levelTarget(30));
		assertEquals(94000, ScoreCalculator.levelTarget(31));
		assertEquals(139000, ScoreCalculator.levelTarget(40));
		// levelTarget leaves its latest result in GameData.targetScore, here the value for level
		// 40.
		assertEquals(139000, GameData.targetScore);
		for (int level = 2; level <= 60; level++)
			assertTrue(ScoreCalculator.levelTarget(level) > ScoreCalculator.levelTarget(level - 1));
	}
}
