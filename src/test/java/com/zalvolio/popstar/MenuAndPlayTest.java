/*
 * Plays through the menu and level 1 as a user would. It covers the sound toggle and what it
 * saves, the opening of a level, removing groups and the score that follows, the idle hint, and
 * both ends of a level with the popups that follow each. Each test starts from menu() or play(),
 * taps scene points and lets time pass with idle before reading the scene, GameData and the saved
 * preferences.
 */
package com.zalvolio.popstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import com.orange.entity.IEntity;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.entity.text.Text;
import com.orange.res.MusicRes;
import com.orange.res.SoundRes;
import com.zalvolio.popstar.dialog.RewardLayer;
import com.zalvolio.popstar.listener.GameScene;
import com.zalvolio.popstar.listener.GameState;
import com.zalvolio.popstar.listener.MainMenuScene;
import com.zalvolio.popstar.storage.GameData;
import com.zalvolio.popstar.ui.StateSprite;

public class MenuAndPlayTest extends GameTestSupport {

	@Test
	public void soundButtonSwapsMusicMutesEffectsAndIsSaved() {
		menu();
		List<ButtonSprite> sound = new ArrayList<ButtonSprite>();
		// The on and off buttons share this spot and only one is visible at a time, so which is
		// which is read from visibility.
		for (ButtonSprite b : find(ButtonSprite.class))
			if (b.contains(60, 1046))
				sound.add(b);
		assertEquals(2, sound.size());
		ButtonSprite on = sound.get(sound.get(0).isVisible() ? 0 : 1);
		ButtonSprite off = sound.get(sound.get(0).isVisible() ? 1 : 0);
		int clicks = SoundRes.getPlayCount("select.mp3");

		tap(60, 1046);
		assertFalse(GameData.soundOn);
		assertTrue(!on.isVisible() && off.isVisible());
		assertFalse(MusicRes.isPlaying("music.mp3"));
		tap(60, 1046); // its click sound comes while still off
		assertTrue(on.isVisible() && !off.isVisible());
		assertTrue(MusicRes.isPlaying("music.mp3"));
		// Only the first tap clicked: it came while the sound was still on.
		assertEquals(clicks + 1, SoundRes.getPlayCount("select.mp3"));

		tap(60, 1046);
		tap(320, 568); // Play saves
		idle(4);
		// The third tap clicked again. Play, tapped with the sound off, added no click, and
		// readygo.mp3 never played.
		assertEquals(clicks + 2, SoundRes.getPlayCount("select.mp3"));
		assertEquals(0, SoundRes.getPlayCount("readygo.mp3"));
		// A default of true makes this fail unless false was really written.
		assertFalse(prefs().getBoolean("key_sound", true));
	}

	@Test
	public void playWithoutSaveStartsLevelOne() {
		menu();
		tap(320, 568);
		idle(0.3);
		GameScene game = (GameScene) scene();
		// Mid-way through the layer's zoom-in; it is full size by 0.8 s.
		assertTrue(game.gameLayer.getScaleX() < 1);
		idle(0.5);
		assertEquals(1, game.gameLayer.getScaleX(), 0);
		assertTrue(texts().containsAll(Arrays.asList("关卡1", "目标分数1000")));
		assertEquals(1, GameData.level);
		assertEquals(0, GameData.currentScore);
		assertEquals(1000, GameData.targetScore);
		// The board waits above the scene and ignores taps until it has slid down.
		assertTrue(game.board.getY() < 0);
		assertFalse(game.board.inputEnabled);

		idle(2.5);
		// the HUD mascot plays its idle loop (frames 0-5)
		Set<Integer> frames = new HashSet<Integer>();
		// Ten samples 70 ms apart must see more than one frame, and all must be within the idle
		// loop's range.
		for (int i = 0; i < 10; i++, idle(0.07))
			frames.add(game.hud.mascotSprite.getCurrentTileIndex());
		assertTrue(frames.size() > 1 && Collections.max(frames) <= 5);
		assertEquals(0, game.board.getY(), 0);
		assertEquals(100, game.board.getVisibleBlocks().size());
		assertTrue(game.board.inputEnabled && GameData.hasSavedGame);
		deal(0, 1);
		tapStar(0);
		// The pair scores 5 * 2 * 2 = 20.
		assertEquals("2连消20分", game.hud.comboText.getText().toString());
	}

	@Test
	public void tappingAGroupRemovesItDropsStarsAndClosesColumns() {
		GameScene game = play();
		// column 0 and the foot of column 1 make 11; a pair at the top right keeps a move
		deal(0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 91, 8, 9);
		StateSprite top = GameData.stars[1];
		// Under deal(), cell 55 has no like neighbour, so tapping it removes nothing and leaves
		// the combo text empty.
		tapStar(55);
		idle(2);
		assertEquals(100, game.board.getVisibleBlocks().size());
		assertEquals("", game.hud.comboText.getText().toString());

		tapStar(0);
		// Eleven stars score 5 * 11 * 11 = 605.
		assertEquals("11连消605分", game.hud.comboText.getText().toString());
		idle(0.7);
		// The removal's points fly as Text children of the board and must add up to the whole 605
		// while the total still shows 0.
		int flying = 0;
		for (IEntity e : game.board.getChildren())
			if (e instanceof Text)
				flying += Integer.parseInt(((Text) e).getText().toString());
		assertEquals(605, flying);
		assertEquals("0", game.hud.totalScoreText.getText().toString());
		idle(2);
		assertEquals("605", game.hud.totalScoreText.getText().toString());
		assertEquals(605, GameData.currentScore);
		assertEquals(605, GameData.highScore);
		assertEquals("605", game.hud.bestScoreText.getText().toString());
		// column 1 dropped one row and moved into column 0; the empty column is now the last
		assertSame(top, GameData.stars[10]);
		assertEquals(40, top.getX(), 0);
		// Cell 10 is row 1, column 0: x = 40, y = 58 + 425 = 483.
		assertEquals(483, top.getY(), 0);
		assertFalse(GameData.stars[0].isVisible());
		for (int r = 0; r < 10; r++)
			assertFalse(GameData.stars[r * 10 + 9].isVisible());
		assertEquals(89, game.board.getVisibleBlocks().size());
	}

	@Test
	public void largestGroupPulsesAfterTenIdleSeconds() {
		play();
		deal(44, 45, 46, 0, 1);
		idle(7.5);
		for (StateSprite s : GameData.stars)
			assertEquals(0, s.getEntityModifierCount());
		idle(3);
		// At 7.5 s no star pulses; by 10.5 s only the largest group, 44 to 46, does, and the pair
		// at 0 and 1 stays still.
		for (int i = 0; i < 100; i++)
			assertEquals(i >= 44 && i <= 46, GameData.stars[i].getEntityModifierCount() > 0);
	}

	@Test
	public void clearedLevelShowsLeftStarsThenTurntableThenNextLevel() {
		GameScene game = play();
		// one colour but for five stars along the bottom left, no two alike side by side
		for (int i = 0; i < 100; i++)
			GameData.stars[i].setIndex(i < 95 && i > 89 ? 1 + i % 4 : 0);
		// Cells 90-94 get 3, 4, 1, 2, 3 from 1 + i % 4, so one tap on cell 0 takes all 95 stars of
		// colour 0.
		tapStar(0);
		idle(5.5);
		// 95 stars give 5 * 95 * 95 = 45125; five left add 2000 - 25
		assertEquals(47100, GameData.currentScore);
		assertNotNull(game.mascot);
		assertTrue(texts().containsAll(Arrays.asList("剩余5颗星星", "奖励1975分")));
		assertEquals(2, GameData.level);
		assertEquals(3000, GameData.targetScore);
		assertEquals("3000", game.hud.levelNumberText.getText().toString());
		assertEquals(100, game.board.getVisibleBlocks().size());
		// Level 2's board is dealt at once but waits above the scene.
		assertTrue(game.board.getY() < 0);

		idle(2.5);
		assertEquals(GameState.TURNTABLE, game.state);
		tap(610, 268); // its close button
		idle(1);
		assertTrue(texts().containsAll(Arrays.asList("关卡2", "目标分数3000")));
		idle(3);
		assertEquals(0, game.board.getY(), 0);
		assertTrue(game.board.inputEnabled);
	}

	@Test
	public void missedLevelOffersContinueThenPackageThenRankingThenGoesHome() {
		play();
		deal(44, 45); // the only move
		tapStar(44);
		// Seven seconds let the level end and its continue offer open; losing clears hasSavedGame.
		idle(7);
		assertEquals(20, GameData.currentScore);
		assertFalse(GameData.hasSavedGame);
		assertTrue(texts().contains("继续通关"));
		// The continue offer's close button, then the package offer's, then the ranking's, each
		// popup following the one before.
		tap(585, 153);
		idle(1.5);
		assertTrue(texts().contains("领取礼包"));
		tap(565, 453);
		idle(1.5);
		assertEquals(1, find(RewardLayer.class).size());
		tap(585, 248);
		idle(1);
		assertTrue(scene() instanceof MainMenuScene);
		// Going home saves that there is no game to continue.
		assertFalse(prefs().getBoolean("key_continue", true));
	}
}
