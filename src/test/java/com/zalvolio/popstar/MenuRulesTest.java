/*
 * Checks two rules through the menu's panels: how the current score maps to a rank, and how the
 * check-in counts days and grants tools. RewardLayer panels are built directly on the menu scene
 * and their texts read in tree order. The check-in is driven by seeding its saved day and date,
 * then relaunching.
 */
package com.zalvolio.popstar;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import com.zalvolio.popstar.dialog.RewardLayer;
import com.zalvolio.popstar.storage.GameData;

/** The ranking levels and the check-in day cycle. */
public class MenuRulesTest extends GameTestSupport {

	@Test
	public void rankingPanelsRankThePlayerByTheScoreLevelReached() {
		start();
		// score, rank: below 1000 is level 1; level 30 and up ranks 1, 29 to 27 rank 2 to 4,
		// lower levels (30 - level) * 100 + 44 + level
		int[][] cases = { { 0, 2945 }, { 999, 2945 }, { 1000, 2846 }, { 69000, 470 }, { 73000, 4 },
				{ 77000, 3 }, { 81000, 2 }, { 85000, 1 }, { 89000, 1 } };
		for (int[] c : cases) {
			GameData.currentScore = c[0];
			int rank = c[1];
			// the ranking panel: rows of score and name, the player's row moved up to a rank of 1 to 4;
			// row four is labelled 4, the last row the rank (5 while the player is above it)
			List<String> texts = texts(new RewardLayer(scene(), 2));
			String at = "score " + c[0];
			// Index 9 is removed before 6 so the first removal does not shift the second. What
			// remains is ten texts, a score and a name for each of five rows.
			assertEquals(at, rank < 5 ? "5" : "" + rank, texts.remove(9));
			assertEquals(at, "4", texts.remove(6));
			// For example, 69000 is level 26, so (30 - 26) * 100 + 44 + 26 = 470, and the player
			// sits in the last row, row 4.
			int row = Math.min(rank, 5) - 1;
			assertEquals(at, c[0] + "分 你", texts.get(2 * row) + " " + texts.get(2 * row + 1));
			// the end-of-game panel numbers the same rank from 4 on
			texts = texts(new RewardLayer(scene(), 4));
			assertEquals(at, rank < 4 ? "你" : "" + rank, texts.get(0));
		}
	}

	@Test
	public void checkInCountsNineDaysAndANewDayAfterTheNinthStartsOver() {
		launch(9, "1969/12/31");
		assertEquals(0, GameData.claimDay);
		int[][] grants = { { 1, 0, 0 }, { 0, 1, 0 }, { 0, 0, 1 }, { 1, 1, 1 }, { 2, 0, 0 }, { 0, 0, 2 },
				{ 0, 2, 0 }, { 0, 2, 0 }, { 2, 2, 2 } };
		for (int day = 1; day <= 9; day++) {
			if (day > 1) { // the next day: the check-in button opens it again
				prefs().edit().putString("DATE", "").commit();
				tap(540, 570);
				idle(1);
			}
			int boom = GameData.boomCount, discolor = GameData.discolorCount, reload = GameData.reloadCount;
			tap(320, 858);
			idle(1);
			// Deltas, not totals, are compared, so the tools held before each claim do not matter.
			assertEquals(day, GameData.claimDay);
			assertEquals("day " + day, grants[day - 1][0] + "," + grants[day - 1][1] + "," + grants[day - 1][2],
					(GameData.boomCount - boom) + "," + (GameData.discolorCount - discolor) + ","
							+ (GameData.reloadCount - reload));
		}
		launch(9, GameData.today); // the same day keeps the count
		assertEquals(9, GameData.claimDay);
		launch(8, "1969/12/31"); // a new day before the ninth keeps it too
		assertEquals(8, GameData.claimDay);
	}

	private void launch(int claimDay, String date) {
		if (controller != null)
			controller.pause().stop().destroy();
		// The old activity is torn down before the seed is written, so nothing it saves on pause
		// can land after these values.
		prefs().edit().putInt("DBCOUNT", claimDay).putString("DATE", date).commit();
		start();
	}
}
