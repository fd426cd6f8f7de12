/*
 * Calls game-level methods directly instead of going through taps. It checks the cells the bomb
 * takes on every square of the board, and the prize each wheel index grants. It also checks the
 * angle the wheel stops at for each prize, and the drawn share of each prize over 200000 rolls.
 * Last, it checks the saved board string, where emptied cells are written as −1, and that a
 * continued game deals that board once before fresh boards follow.
 */
package com.zalvolio.popstar.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.TreeSet;

import org.junit.Test;

import com.zalvolio.popstar.GameTestSupport;
import com.zalvolio.popstar.listener.GameScene;
import com.zalvolio.popstar.storage.GameData;
import com.zalvolio.popstar.storage.SaveManager;
import com.zalvolio.popstar.ui.StateSprite;

public class BombPrizeSaveRulesTest extends GameTestSupport {

	@Test
	public void bombTakesTheStarAndItsNeighboursClippedAtTheEdges() {
		BoardLayer board = play().board;
		StateSprite[] stars = GameData.stars;
		// explodeAt locks each star it hands on for removal
		for (int i = 0; i < 100; i++) {
			// Locks are cleared before each bomb, since a locked star is how explodeAt marks what
			// it takes.
			for (StateSprite s : stars)
				s.setLocked(false);
			// Star 55 is hidden only for the bomb on 54, to show that a cell already emptied is
			// skipped.
			stars[55].setVisible(i != 54);
			board.explodeAt(i);
			TreeSet<Integer> taken = new TreeSet<Integer>(), expected = new TreeSet<Integer>();
			for (int j = 0; j < 100; j++) {
				if (stars[j].isLocked())
					taken.add(j);
				// The 3×3 block around i, clipped at the edges: i = 0 gives {0, 1, 10, 11}, and i
				// = 54 gives the eight cells from 43 to 65 without 55.
				if (Math.abs(j / 10 - i / 10) < 2 && Math.abs(j % 10 - i % 10) < 2 && (i != 54 || j != 55))
					expected.add(j);
			}
			// a star already gone (55 beside 54) is not taken again
			assertEquals("bomb on " + i, expected, taken);
		}
	}

	@Test
	public void turntablePrizesFollowTheTableAndTheWheelStopsOnThem() {
		GameScene game = play();
		// After showPopup(5), game.dialog holds a RewardDialogLayer, which the loop drives
		// directly without spinning.
		game.showPopup(5);
		RewardDialogLayer wheel = game.dialog;
		// what each prize adds to score, bombs, brushes and rotates, as TIP_TEXTS words them
		int[][] prizes = { { 0, 1, 1, 1 }, { 50, 0, 0, 0 }, { 100, 0, 0, 0 }, { 0, 0, 1, 0 }, { 2000, 0, 0, 0 },
				{ 0, 1, 0, 0 }, { 500, 0, 0, 0 }, { 0, 0, 0, 1 } };
		for (int k = 0; k < 8; k++) {
			int[] before = { GameData.currentScore, GameData.boomCount, GameData.discolorCount, GameData.reloadCount };
			wheel.rewardIndex = k;
			// Gains pile up across the loop, so each prize is measured against the holdings just
			// before it.
			wheel.grantReward();
			int[] gain = { GameData.currentScore - before[0], GameData.boomCount - before[1],
					GameData.discolorCount - before[2], GameData.reloadCount - before[3] };
			assertArrayEquals("prize " + k, prizes[k], gain);
			// the wheel turns to 45 degrees a prize, give or take 15
			for (int n = 0; n < 100; n++) {
				float offset = wheel.randomOffset(k);
				// Each prize turns the wheel back 45 degrees more, within 15 either way: k = 3
				// allows −150 to −120.
				assertTrue(offset >= -45 * k - 15 && offset <= -45 * k + 15);
			}
		}
		// drawn shares, in tenths of a percent: 0, 50%, 30%, 4.9%, 0, 5%, 5%, 5%
		int[] counts = new int[8];
		for (int n = 0; n < 200000; n++)
			counts[wheel.rollRewardType()]++;
		int[] shares = { 0, 500, 300, 49, 0, 50, 50, 50 };
		for (int k = 0; k < 8; k++)
			assertEquals("prize " + k, shares[k], counts[k] / 200.0, 10);
	}

	@Test
	public void boardIsSavedAsColoursWithMinusOneForEmptiedCellsAndLoadedOnce() {
		start();
		// no board dealt yet: nothing is written
		SaveManager.save(false, false);
		assertFalse(SaveManager.prefs.contains("key_stars"));
		back();
		idle(1);
		tap(320, 568);
		idle(4);
		BoardLayer board = ((GameScene) scene()).board;
		StringBuilder expected = new StringBuilder();
		for (int i = 0; i < 100; i++) {
			GameData.stars[i].setIndex(i % 5);
			GameData.stars[i].setVisible(i % 7 != 0);
			// The expected string starts "-1,1,2,3,4,0,1,-1,", with a comma after every one of the
			// 100 entries.
			expected.append(i % 7 != 0 ? i % 5 : -1).append(',');
		}
		SaveManager.save(true, false);
		assertEquals(expected.toString(), SaveManager.prefs.getString("key_stars", ""));
		int[] loaded = SaveManager.loadStars();
		for (int i = 0; i < 100; i++)
			assertEquals(i % 7 != 0 ? i % 5 : -1, loaded[i]);

		// a continued game deals the saved board; an emptied cell stays empty and counts as gone
		GameData.continueGame = true;
		board.resetBoard();
		assertFalse(GameData.continueGame);
		for (int i = 0; i < 100; i++) {
			StateSprite s = GameData.stars[i];
			assertEquals(i % 7 != 0, s.isVisible());
			assertEquals(i % 7 == 0, s.isLocked());
			if (s.isVisible())
				assertEquals(i % 5, s.getIndex());
		}
		// the next board is a fresh one, full
		board.resetBoard();
		for (int i = 0; i < 100; i++)
			assertTrue(GameData.stars[i].isVisible() && !GameData.stars[i].isLocked());
	}
}
