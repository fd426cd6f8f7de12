/*
 * Calls the board's rules directly on a live level 1 game. It covers group finding on a dealt
 * board, removal with stars falling and columns shifting left, and the end-of-level bonus being
 * scored before the level moves on.
 */
package com.zalvolio.popstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

import com.zalvolio.popstar.dialog.BoardLayer;
import com.zalvolio.popstar.storage.GameData;
import com.zalvolio.popstar.ui.StateSprite;

public class BoardRulesTest extends GameTestSupport {

	@Test
	public void groupIsSameColourNeighboursInRowOrColumnOnly() {
		BoardLayer board = play().board;
		// a 2x2 square, 33 touching it corner to corner, 64 below it but hidden, and 9 and 10,
		// next to each other in the array but at opposite ends of two rows
		deal(44, 45, 54, 55, 33, 64, 9, 10);
		StateSprite[] s = GameData.stars;
		s[64].setVisible(false);
		// findGroup returns sprites, not indices, so the expected set is built from the same array
		// and compared without order.
		assertEquals(new HashSet<Object>(Arrays.asList(s[44], s[45], s[54], s[55])),
				new HashSet<Object>(board.findGroup(45)));
		// A star with no like neighbour yields an empty group, not a group of one.
		assertTrue(board.findGroup(9).isEmpty());
		assertTrue(board.findGroup(10).isEmpty());
		assertTrue(board.findGroup(33).isEmpty());
	}

	@Test
	public void starsDropOverGapsAndEmptiedColumnsCloseUp() {
		BoardLayer board = play().board;
		// columns 2 and 5 whole, column 3 at rows 6, 8 and 9, column 4 at row 9; a pair at the top
		// right keeps a move
		deal(2, 12, 22, 32, 42, 52, 62, 72, 82, 92, 5, 15, 25, 35, 45, 55, 65, 75, 85, 95,
				63, 83, 93, 94, 8, 9);
		StateSprite[] before = GameData.stars.clone();
		board.onBlockTapped(92);
		// Three seconds let the removal, the fall and the column shift finish before positions are
		// read.
		idle(3);
		// 24 stars, the square at the foot of columns 2 and 3 counted once
		assertEquals("24连消2880分", board.gameScene.hud.comboText.getText().toString());
		// from[i] is the old index of the star that ends at cell i, or -1 for an empty cell. For
		// example, column 3 keeps rows 0-5 and 7 and shifts into column 2, so the star from 73
		// falls two rows and ends at 92.
		int[] from = new int[100];
		Arrays.fill(from, -1);
		for (int r = 0; r < 10; r++) {
			from[r * 10] = r * 10;
			from[r * 10 + 1] = r * 10 + 1;
			for (int c = 6; c < 10; c++)
				from[r * 10 + c - 2] = r * 10 + c;
			if (r < 9)
				from[r * 10 + 13] = r * 10 + 4;
			if (r < 6)
				from[r * 10 + 32] = r * 10 + 3;
		}
		from[92] = 73;
		for (int i = 0; i < 100; i++) {
			StateSprite star = GameData.stars[i];
			assertEquals(from[i] >= 0, star.isVisible());
			if (from[i] >= 0) {
				assertSame(before[from[i]], star);
				// Each position follows from the cell: x = column * 56 + 40, y = row * 58 + 425.
				assertEquals(i % 10 * 56 + 40, star.getX(), 0);
				assertEquals(i / 10 * 58 + 425, star.getY(), 0);
			}
		}
	}

	@Test
	public void bonusCountsTowardTheTarget() {
		BoardLayer board = play().board;
		// nine stars left along the bottom, no two alike side by side, and no score yet
		for (int i = 0; i < 100; i++) {
			GameData.stars[i].setIndex(i % 2);
			GameData.stars[i].setVisible(i > 90);
			GameData.stars[i].setLocked(i <= 90);
		}
		// With no move left, the check ends the level at once. The 1955 bonus for nine stars is in
		// currentScore straight away, while the level and the shown total change only after a
		// second.
		board.checkGameOver();
		assertEquals(1955, GameData.currentScore);
		idle(1);
		assertEquals(2, GameData.level);
		assertTrue(GameData.hasSavedGame);
		assertEquals("1955", board.gameScene.hud.totalScoreText.getText().toString());
	}
}
