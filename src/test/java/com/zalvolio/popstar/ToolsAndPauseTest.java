/*
 * Plays a game by taps on screen positions to check the three tools and the pause menu. A tool
 * takes one from its count as soon as it is chosen, and the count is checked both in GameData and
 * in the HUD labels. The brush gives its one back if its colour picker is closed, and a tool at
 * zero opens an item-pack offer instead of arming. Pausing, by the stop button or the back key,
 * puts a package offer on top of the pause menu, and that offer must be closed before 继续游戏 or 回到首页
 * respond.
 */
package com.zalvolio.popstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import com.orange.entity.sprite.ButtonSprite;
import com.orange.entity.text.Text;
import com.zalvolio.popstar.dialog.BoardLayer;
import com.zalvolio.popstar.dialog.GameHudLayer;
import com.zalvolio.popstar.dialog.PropType;
import com.zalvolio.popstar.listener.GameScene;
import com.zalvolio.popstar.listener.GameState;
import com.zalvolio.popstar.listener.MainMenuScene;
import com.zalvolio.popstar.storage.GameData;
import com.zalvolio.popstar.ui.StateSprite;

public class ToolsAndPauseTest extends GameTestSupport {

	/**
	 * Only visible texts count, so a dialog that is hidden but still attached does not make a
	 * string appear shown.
	 */
	private boolean shows(String text) {
		for (Text t : find(Text.class))
			if (t.isVisible() && text.equals(t.getText().toString()))
				return true;
		return false;
	}

	private void assertCounts(int boom, int discolor, int reload) {
		assertTools(boom, discolor, reload);
		// Joined into one string, so a failure prints all three HUD labels at once against the
		// expected counts.
		assertEquals(boom + " " + discolor + " " + reload, GameHudLayer.boomCountText.getText() + " "
				+ GameHudLayer.discolorCountText.getText() + " " + GameHudLayer.reloadCountText.getText());
	}

	@Test
	public void toolsSpendOneEachAndOfferTheItemPackWhenNoneIsLeft() {
		GameScene game = play();
		BoardLayer hud = game.board;
		StateSprite[] stars = GameData.stars;
		// with nothing saved each tool starts at 1
		assertCounts(1, 1, 1);

		// bomb on the top-left corner: the corner and its three neighbours, nothing above drops
		GameHudLayer bar = game.hud;
		// Kept to show that the bar itself stays put while the bomb's hint slides up and back.
		float toolbarY = bar.toolLayer.getY();
		tap(95, 1075);
		idle(1);
		assertCounts(0, 1, 1);
		// the bomb's hint rises its full 200, and falls back once the bomb is used
		assertTrue(bar.boomIcon.isVisible() && bar.boomHint.isVisible());
		// Both positions are 200 above where they settle after the bomb is used: 1130 − 200 = 930
		// for the icon and 1165 − 200 = 965 for the hint.
		assertEquals(930f, bar.boomIcon.getY(), 0.01f);
		assertEquals(965f, bar.boomHint.getY(), 0.01f);
		tapStar(0);
		idle(4);
		assertFalse(bar.boomIcon.isVisible() || bar.boomHint.isVisible());
		assertEquals(1130f, bar.boomIcon.getY(), 0.01f);
		assertEquals(1165f, bar.boomHint.getY(), 0.01f);
		assertEquals(toolbarY, bar.toolLayer.getY(), 0.01f);
		for (int i = 0; i < 100; i++)
			assertEquals("star " + i, i != 0 && i != 1 && i != 10 && i != 11, stars[i].isVisible());
		assertEquals(PropType.NORMAL, hud.mode);

		// brush: the picker opens, cancelling gives the brush back
		tap(215, 1080);
		idle(1);
		assertCounts(0, 0, 1);
		// The brush was already taken from its count when chosen; tapping a star is what opens the
		// picker.
		tapStar(55);
		idle(1);
		assertTrue(hud.colorPickerLayer.isVisible());
		tapOn(hud.closeButton);
		idle(2);
		assertFalse(hud.colorPickerLayer.isVisible());
		assertEquals(PropType.NORMAL, hud.mode);
		assertCounts(0, 1, 1);
		// brush again, and a colour picked: the star takes it
		tap(215, 1080);
		idle(1);
		tapStar(55);
		idle(1);
		// Adding 1 modulo the five colours always gives a colour other than the star's current one
		// (4 becomes 0), so the change is visible.
		int colour = (stars[55].getIndex() + 1) % 5;
		tapOn(hud.colorButtons[colour]);
		idle(2);
		assertFalse(hud.colorPickerLayer.isVisible());
		assertEquals(colour, stars[55].getIndex());
		assertCounts(0, 0, 1);

		// rotate: every star still on the board is dealt anew
		StateSprite[] before = stars.clone();
		tap(335, 1085);
		idle(2);
		assertCounts(0, 0, 0);
		for (int i = 0; i < 100; i++)
			if (before[i].isVisible())
				assertNotSame("star " + i, before[i], stars[i]);
			else
				assertSame(before[i], stars[i]);

		// none left: the item-pack offer opens and the count stays at 0
		tap(95, 1075);
		idle(1);
		// At zero the tap opens the offer and leaves the board in NORMAL mode, with no count going
		// below 0.
		assertTrue(shows("道具不足,获得增加道具机会,"));
		assertEquals(PropType.NORMAL, hud.mode);
		assertCounts(0, 0, 0);
	}

	@Test
	public void pauseShowsThePackageOfferFirstThenResumesOrGoesHome() {
		GameScene game = play();
		// the stop button
		tap(560, 40);
		idle(1);
		assertTrue(shows("继续游戏") && shows("回到首页") && shows("领取礼包"));
		// LIBAO is the state while the package offer covers the pause menu.
		assertEquals(GameState.LIBAO, game.state);
		// 继续游戏, 回到首页, then the offer's close and get buttons
		List<ButtonSprite> buttons = buttons(game);
		// Buttons 0 and 1 belong to the pause menu under the offer. The assert after them shows
		// they do nothing while the offer is open.
		tapOn(buttons.get(0));
		tapOn(buttons.get(1));
		idle(1);
		assertTrue(scene() == game && game.dialog != null);
		// Button 2 closes the offer, and only then is the game in PAUSE.
		tapOn(buttons.get(2));
		idle(1);
		assertEquals(GameState.PAUSE, game.state);
		tapOn(buttons.get(0));
		idle(1);
		assertNull(game.dialog);
		assertEquals(GameState.NORMAL, game.state);
		// Resuming has to re-enable board input as well as clear the dialog and the state.
		assertTrue(game.board.inputEnabled);

		// the back key opens the same menu; 回到首页 goes home
		back();
		idle(1);
		buttons = buttons(game);
		// The back key brings the offer up again, so it is closed first here too.
		tapOn(buttons.get(2));
		idle(1);
		tapOn(buttons.get(1));
		idle(1);
		assertTrue(scene() instanceof MainMenuScene);
	}
}
