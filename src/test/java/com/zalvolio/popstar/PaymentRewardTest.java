/*
 * Checks every in-game offer. Tapping its pay button must hand the payment helper the offer's
 * code, and only a paid answer may change and save tools or progress. ask() lets the helper's
 * unpaid answer stand and checks the tool total is unchanged, while pay() answers paid at once so
 * the grant lands during the idle after it. The level offers are reached by saving a small board
 * and continuing it, so one tap ends level 1.
 */
package com.zalvolio.popstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.dalvorio.Utils.PayManager;
import com.zalvolio.popstar.listener.GameScene;
import com.zalvolio.popstar.listener.GameState;
import com.zalvolio.popstar.listener.MainMenuScene;
import com.zalvolio.popstar.storage.GameData;

import mm.purchasesdk.Purchase;

/** Every offer pays through the payment helper; only a paid answer grants and saves its reward. */
public class PaymentRewardTest extends GameTestSupport {
	// saved boards whose bottom-left pair (tapped at 68, 976) ends the level: lost with 16 stars
	// left, or cleared with none left
	private static final String LOSE = board("-1,-1,2,1,2,1,2,1,2,1,0,0,1,2,1,2,1,2,1,2,");
	/**
	 * board() pads with empty cells in front, so the given values are the bottom rows; CLEAR
	 * leaves only the pair at cells 90 and 91.
	 */
	private static final String CLEAR = board("0,0,-1,-1,-1,-1,-1,-1,-1,-1,");

	@Test
	public void unpaidOffersAskThePaymentHelperAndGrantNothing() {
		// With no bombs, the bomb tool opens its item pack instead of being used.
		prefs().edit().putInt("key_boom_count", 0).commit();
		menu();
		tap(535, 1001); // package offer
		idle(1);
		ask("1");
		tap(565, 453);
		idle(1);
		tap(540, 656); // newbie gift
		idle(1);
		ask("8");
		tap(565, 453);
		idle(1);
		back(); // the exit prompt's offer
		idle(1);
		ask("2");
		tap(565, 453);
		idle(1);
		tap(440, 568);
		idle(1);
		tap(320, 568); // Play
		idle(3);
		tap(95, 1075); // no bomb left: the item pack
		idle(1);
		ask("3");
		tap(565, 453);
		idle(1);
		tap(560, 40); // the pause menu's package offer
		idle(1);
		ask("2");
		assertTools(0, 1, 1);
		assertTrue(GameData.showPackage && GameData.showGiftPack);
		assertEquals(0, prefs().getInt("key_boom_count", -1));
		// Unpaid, the newbie gift stays on offer.
		assertTrue(prefs().getBoolean("isshowlibao", false));
	}

	@Test
	public void paidMenuOffersGrantToolsHideTheirButtonsAndSave() {
		menu();
		MainMenuScene menu = (MainMenuScene) scene();
		tap(535, 1001); // package offer: +5 each, its button goes
		idle(1);
		// Tools start at one each: 1 + 5 = 6.
		pay(648, "1");
		assertTools(6, 6, 6);
		assertSaved(6);
		assertFalse(GameData.showPackage);
		assertNull(menu.packageButton.getParent());

		tap(540, 656); // newbie gift: +1 each, its button goes
		idle(1);
		pay(648, "8");
		assertTools(7, 7, 7);
		assertSaved(7);
		assertFalse(GameData.showGiftPack);
		assertFalse(prefs().getBoolean("isshowlibao", true));
		assertNull(menu.libaoButton.getParent());
		// The share icon goes with the gift button.
		assertNull(menu.shareIcon.getParent());

		back(); // the exit prompt's offer: +5 each, then it slides away and 是 answers
		idle(1);
		pay(648, "2");
		assertTools(12, 12, 12);
		assertSaved(12);
		tap(200, 568);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void paidGameOffersGrantTheirToolsAndSave() {
		prefs().edit().putInt("key_boom_count", 0).commit();
		menu();
		tap(320, 568);
		idle(3);
		tap(95, 1075); // the item pack for the bomb: +5 bombs
		idle(1);
		pay(648, "3");
		assertTools(5, 1, 1);
		assertEquals(5, prefs().getInt("key_boom_count", 0));
		// Paying from the item pack returns the game to play.
		assertEquals(GameState.NORMAL, game().state);

		tap(560, 40); // the pause menu's package offer: +5 each, then the pause menu answers
		idle(1);
		pay(648, "2");
		assertTools(10, 6, 6);
		assertSaved(10, 6, 6);
		assertEquals(GameState.PAUSE, game().state);
	}

	@Test
	public void paidLevelOffersContinueTheGameAndPayTheTurntablePrize() {
		playSaved(LOSE, 0); // the continue-level offer goes on to the next level
		// The continue offer's pay button sits lower, at 718; unpaid, it leaves the level as it
		// was.
		ask(718, "6");
		assertEquals(1, GameData.level);
		pay(718, "6");
		assertEquals(2, GameData.level);

		playSaved(CLEAR, 1); // the turntable's second spin pays "7" for its prize, fixed to one of each tool
		tap(320, 868);
		idle(5);
		int boom = GameData.boomCount, discolor = GameData.discolorCount, reload = GameData.reloadCount;
		pay(868, "7");
		assertTools(boom + 1, discolor + 1, reload + 1);
		// The paid prize is remembered both in GameData and in the preferences.
		assertTrue(GameData.turntablePay);
		assertTrue(prefs().getBoolean("turntablepay", false));
	}

	/** Continues a saved level 1 board and taps its pair; the level's end then opens its offer. */
	private void playSaved(String stars, int turntableCount) {
		if (controller != null)
			controller.pause().stop().destroy();
		// menu() then closes the check-in with the back key; with no check-in open, that key would
		// bring up the exit prompt instead.
		GameData.checkInPending = true; // as in a new process: the check-in opens first
		// Seeds a saved game at level 1 with the given board and turntable spin count.
		prefs().edit().putBoolean("key_continue", true).putString("key_stars", stars).putInt("key_level", 1)
				.putInt("turntablecount", turntableCount).commit();
		menu();
		tap(40, 690); // the continue sprite
		idle(3);
		// Cell 90, the left star of the bottom pair; eight seconds let the level end and its offer
		// open.
		tap(68, 976);
		idle(8);
	}

	private void ask(String code) {
		ask(648, code);
	}

	/** Taps the offer's pay button: the helper is asked for this code and answers unpaid. */
	private void ask(float y, String code) {
		int tools = GameData.boomCount + GameData.discolorCount + GameData.reloadCount;
		// Cleared first, so the assert sees only the code this tap produced.
		PayManager.currentCode = null;
		tap(320, y);
		idle(1);
		assertEquals(code, PayManager.currentCode);
		assertEquals(tools, GameData.boomCount + GameData.discolorCount + GameData.reloadCount);
	}

	/** Taps the offer's pay button and answers paid while the order is in progress. */
	private void pay(float y, String code) {
		PayManager.currentCode = null;
		tap(320, y);
		// Answered before any idle, while the order is still open.
		Purchase.answerPaid();
		idle(3);
		assertEquals(code, PayManager.currentCode);
	}

	private void assertSaved(int... counts) {
		// A single count stands for all three tools.
		int[] c = counts.length == 1 ? new int[] { counts[0], counts[0], counts[0] } : counts;
		assertEquals(c[0] + "," + c[1] + "," + c[2], prefs().getInt("key_boom_count", 0) + ","
				+ prefs().getInt("key_discolor_count", 0) + "," + prefs().getInt("key_reload_count", 0));
	}

	private GameScene game() {
		return (GameScene) scene();
	}

	private static String board(String bottom) {
		StringBuilder stars = new StringBuilder();
		// String.split drops trailing empty strings, so a trailing comma adds no cell; CLEAR's ten
		// values get 90 padding cells.
		for (int i = bottom.split(",").length; i < 100; i++)
			stars.append("-1,");
		return stars.append(bottom).toString();
	}
}
