/*
 * Plays through level ends and saved games. A board of one colour is cleared in one tap to open
 * the turntable. The test checks that the prize granted matches the text the wheel shows, that a
 * second spin asks for payment and grants nothing when unpaid, and that closing the wheel moves to
 * the next level. Going home saves the level, and either the continue sprite or the
 * restart-or-continue question after a new start restores it from storage. 重新开始 deals a fresh
 * level 1.
 */
package com.zalvolio.popstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.dalvorio.Utils.PayManager;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.entity.text.Text;
import com.zalvolio.popstar.listener.GameScene;
import com.zalvolio.popstar.listener.GameState;
import com.zalvolio.popstar.listener.MainMenuScene;
import com.zalvolio.popstar.storage.GameConfig;
import com.zalvolio.popstar.storage.GameData;
import com.zalvolio.popstar.storage.SaveManager;
import com.zalvolio.popstar.ui.StateSprite;

public class TurntableAndSaveTest extends GameTestSupport {

	/** The whole board in one colour, cleared in one tap: the level is won and the turntable opens. */
	private void clearLevel(GameScene game) {
		// Every sprite is recoloured, hidden ones too, so whatever is visible forms one group that
		// a single tap removes.
		for (StateSprite s : GameData.stars)
			s.setIndex(0);
		tapStar(0);
		idle(10);
		assertEquals(GameState.TURNTABLE, game.state);
	}

	/** Score and tool counts, to see what a prize changed. */
	private int[] holdings() {
		// The same column order as the gain table below: score, bombs, brushes, rotates.
		return new int[] { GameData.currentScore, GameData.boomCount, GameData.discolorCount, GameData.reloadCount };
	}

	/** Colours of the board, -1 for an emptied cell. */
	private int[] board() {
		int[] colours = new int[100];
		for (int i = 0; i < 100; i++)
			colours[i] = GameData.stars[i].isVisible() ? GameData.stars[i].getIndex() : -1;
		return colours;
	}

	private void tapText(String text) {
		// Every visible text with that string is tapped, not just the first one found.
		for (Text t : find(Text.class))
			if (t.isVisible() && text.equals(t.getText().toString()))
				tapOn(t);
	}

	private String shownPrize() {
		for (Text t : find(Text.class))
			if (t.isVisible() && Arrays.asList(GameConfig.TIP_TEXTS).contains(t.getText().toString()))
				return t.getText().toString();
		return null;
	}

	@Test
	public void turntableGrantsOnePrizeThenTheNextLevelAndTheSecondPrizeNeedsPayment() {
		GameScene game = play();
		clearLevel(game);
		int[] before = holdings();
		// btn_closelb, btn_green
		List<ButtonSprite> buttons = buttons(game);
		// The first tap on the green button spins the wheel and the second, after the spin,
		// collects the prize.
		tapOn(buttons.get(1));
		idle(5);
		String prize = shownPrize();
		tapOn(buttons.get(1));
		idle(1);
		int[] after = holdings();
		int[] gain = new int[4];
		for (int i = 0; i < 4; i++)
			gain[i] = after[i] - before[i];
		// Row k is what TIP_TEXTS[k] adds; for instance index 4 adds 2000 to the score and no
		// tools.
		String[] table = { "[0, 1, 1, 1]", "[50, 0, 0, 0]", "[100, 0, 0, 0]", "[0, 0, 1, 0]", "[2000, 0, 0, 0]",
				"[0, 1, 0, 0]", "[500, 0, 0, 0]", "[0, 0, 0, 1]" };
		// the prize granted is the one the wheel shows
		assertEquals(table[Arrays.asList(GameConfig.TIP_TEXTS).indexOf(prize)], Arrays.toString(gain));
		idle(4);
		assertNull(game.dialog);
		assertEquals(2, GameData.level);
		assertTrue(game.board.inputEnabled);

		// level 2 won: the second spin's prize asks for payment "7"; unpaid, nothing is granted
		clearLevel(game);
		before = holdings();
		buttons = buttons(game);
		tapOn(buttons.get(1));
		idle(5);
		tapOn(buttons.get(1));
		idle(2);
		// PayManager.currentCode records the payment asked for. Since nothing pays, the holdings
		// and the TURNTABLE state stay as they were.
		assertEquals("7", PayManager.currentCode);
		assertEquals(Arrays.toString(before), Arrays.toString(holdings()));
		assertEquals(GameState.TURNTABLE, game.state);
		// closing goes on to level 3
		tapOn(buttons.get(0));
		idle(4);
		assertNull(game.dialog);
		assertEquals(3, GameData.level);
		assertTrue(game.board.inputEnabled);
	}

	@Test
	public void goingHomeSavesTheLevelAndTheContinueSpriteRestoresIt() {
		GameScene game = play();
		// no two neighbours alike but the pairs 0-1 and 7-8; the first is tapped away
		for (int i = 0; i < 100; i++)
			GameData.stars[i].setIndex(i < 10 && i % 7 < 2 ? 4 : (i / 10 + 2 * (i % 10)) % 4);
		tapStar(0);
		idle(3);
		int[] saved = board();
		// Two stars removed: comboScore(2) = 5·2² = 20.
		assertEquals(20, GameData.currentScore);
		goHome(game);
		assertTrue(scene() instanceof MainMenuScene);
		assertTrue(SaveManager.isContinue());
		// what the sprite restores has to come from storage
		StateSprite[] old = GameData.stars.clone();
		// Overwritten here so that the level and score checked after the continue can only have
		// come from the preferences.
		GameData.level = 9;
		GameData.currentScore = 0;
		// the continue sprite at (0, 650)
		tap(100, 700);
		idle(4);
		game = (GameScene) scene();
		assertEquals(1, GameData.level);
		assertEquals(20, GameData.currentScore);
		assertEquals("20", game.hud.totalScoreText.getText().toString());
		assertEquals(Arrays.toString(saved), Arrays.toString(board()));
		// The continue deals new sprites rather than showing the old ones again.
		assertNotSame(old[5], GameData.stars[5]);
		// The continue flag is used up once the saved board has been dealt.
		assertFalse(GameData.continueGame);
		assertTrue(game.board.inputEnabled);
	}

	@Test
	public void aSecondStartWithASavedLevelAsksToRestartOrContinue() {
		GameScene game = play();
		clearLevel(game);
		tapOn(buttons(game).get(0));
		idle(4);
		int[] saved = board();
		int score = GameData.currentScore;
		// closed in the middle of level 2, then started again on the same preferences
		controller.pause().stop().destroy();
		resetGameData();
		menu();
		// Play on the menu; with a level saved it asks first instead of starting.
		tap(320, 568);
		idle(1);
		assertTrue(texts().containsAll(Arrays.asList("已存在关卡进度", "重新开始", "继续游戏")));
		tapText("继续游戏");
		idle(4);
		game = (GameScene) scene();
		assertEquals(2, GameData.level);
		assertEquals(score, GameData.currentScore);
		assertEquals(Arrays.toString(saved), Arrays.toString(board()));

		// home, Play again, and 重新开始: level 1 from 0 on a new board
		goHome(game);
		tap(320, 568);
		idle(1);
		tapText("重新开始");
		idle(4);
		game = (GameScene) scene();
		assertEquals(1, GameData.level);
		assertEquals(0, GameData.currentScore);
		assertEquals("0", game.hud.totalScoreText.getText().toString());
		// The restart deals anew rather than reusing the saved colours.
		assertFalse(Arrays.toString(saved).equals(Arrays.toString(board())));
		assertTrue(game.board.inputEnabled);
	}

	/** Pause, close the package offer on top, then 回到首页. */
	private void goHome(GameScene game) {
		tap(560, 40);
		idle(1);
		// The button list is read again after each tap, since the dialogs on top change what it
		// holds.
		tapOn(buttons(game).get(2));
		idle(1);
		tapOn(buttons(game).get(1));
		idle(2);
	}
}
