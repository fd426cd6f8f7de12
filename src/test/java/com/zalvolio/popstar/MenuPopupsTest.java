/*
 * Drives the main menu's popups with taps and the back key. It covers the exit prompt, which opens
 * with an offer above it, each menu button's popup and its close button, and the daily check-in
 * that opens by itself once per new day. Each step waits a second for popups to slide, then reads
 * the scene's texts and the menu's state.
 */
package com.zalvolio.popstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.zalvolio.popstar.listener.MainMenuScene;
import com.zalvolio.popstar.listener.SceneState;
import com.zalvolio.popstar.storage.GameData;

/** The menu's back key, its popups and the daily check-in. */
public class MenuPopupsTest extends GameTestSupport {

	@Test
	public void backKeyOpensTheExitPromptWhoseButtonsWaitForTheOffer() {
		menu();
		back();
		idle(1);
		assertTrue(texts().toString().contains("退出游戏?") && texts().toString().contains("需支付信息费10元"));
		tap(200, 568); // 是 and 否 ignore taps while the offer is open
		tap(440, 568);
		idle(1);
		assertFalse(activity.isFinishing());
		assertTrue(texts().toString().contains("退出游戏?"));

		tap(565, 453); // the offer's close button
		idle(1);
		tap(440, 568); // 否
		idle(1);
		assertFalse(texts().toString().contains("退出游戏?"));
		assertEquals(SceneState.NORMAL, menuScene().state);
		assertFalse(activity.isFinishing());

		tap(600, 40); // the close button opens the same prompt
		idle(1);
		tap(565, 453);
		idle(1);
		tap(200, 568); // 是
		// No idle is needed: 是 finishes the activity within the tap.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void menuButtonsOpenTheirPopupsAndTheirCloseButtonsReturn() {
		menu();
		openAndClose(535, 1001, "需支付信息费5元", 565, 453); // package offer
		openAndClose(160, 1046, "道具:", 600, 158); // help
		openAndClose(540, 656, "仅需0.1元", 565, 453); // newbie gift
		openAndClose(540, 750, "棒棒糖小子", 585, 248); // ranking
	}

	@Test
	public void checkInOpensByItselfOnceADayAndGrantsThatDayOnce() {
		start();
		// resetGameData leaves checkInPending set and a fresh test has no saved date, so start()
		// alone opens the check-in.
		assertTrue(texts().toString().contains("*2")); // opened by itself on a day not yet claimed
		tap(320, 858); // claim day 1: a bomb
		idle(1);
		assertFalse(texts().toString().contains("*2"));
		assertEquals(1, GameData.claimDay);
		// Tools start at one each, so a bomb makes it 2, 1, 1.
		assertTools(2, 1, 1);
		assertEquals(1, prefs().getInt("DBCOUNT", 0));
		// The claim saves both the day count and today's date; the date is how a later launch
		// knows the day is done.
		assertEquals(GameData.today, prefs().getString("DATE", ""));
		assertEquals(2, prefs().getInt("key_boom_count", 0));

		tap(540, 570); // its button opens it again, but the claim is ignored
		idle(1);
		tap(320, 858);
		idle(1);
		assertTrue(texts().toString().contains("*2"));
		assertEquals(1, GameData.claimDay);
		assertTools(2, 1, 1);

		controller.pause().stop().destroy();
		// Set again as a fresh process would have it, so only the saved date can keep the popup
		// shut.
		GameData.checkInPending = true;
		start(); // the same day again: it stays closed
		assertFalse(texts().toString().contains("*2"));
		assertEquals(SceneState.NORMAL, menuScene().state);
	}

	private void openAndClose(float x, float y, String shown, float closeX, float closeY) {
		tap(x, y);
		idle(1);
		// The shown text doubles as the failure message, naming the popup that failed.
		assertTrue(shown, texts().toString().contains(shown));
		tap(closeX, closeY);
		idle(1);
		assertFalse(shown, texts().toString().contains(shown));
		assertEquals(SceneState.NORMAL, menuScene().state);
	}

	private MainMenuScene menuScene() {
		return (MainMenuScene) scene();
	}
}
