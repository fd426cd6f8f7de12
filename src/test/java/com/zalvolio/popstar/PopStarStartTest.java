/*
 * Boots the real activity under Robolectric, with a saved high score and bomb count, and checks
 * where startup ends. It must end on the main menu with that data loaded, the star and background
 * images and a font registered, the music playing and nine buttons attached to the scene.
 */
package com.zalvolio.popstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.orange.entity.sprite.ButtonSprite;
import com.orange.res.MusicRes;
import com.orange.res.RegionRes;
import com.zalvolio.popstar.effect.FontCache;
import com.zalvolio.popstar.listener.MainMenuScene;
import com.zalvolio.popstar.storage.GameData;

@RunWith(RobolectricTestRunner.class)
public class PopStarStartTest {

	@Test
	public void startReachesTheMainMenu() {
		// Written before the activity is built, so the GameData asserts below can only pass if
		// startup reads these two keys.
		GameTestSupport.prefs().edit()
				.putInt("key_highscore", 4321).putInt("key_boom_count", 3).commit();

		// setup() takes the activity through create, start and resume, so the engine already holds
		// its first scene when the asserts run.
		PopStar activity = Robolectric.buildActivity(PopStar.class).setup().get();

		assertTrue(activity.getEngine().getScene() instanceof MainMenuScene);
		assertEquals(4321, GameData.highScore);
		assertEquals(3, GameData.boomCount);
		assertNotNull(RegionRes.getRegion("star"));
		assertNotNull(RegionRes.getRegion("bg_game_start.jpg"));
		assertNotNull(FontCache.getFont("wr_36_1"));
		assertTrue(MusicRes.isPlaying("music.mp3"));
		// start, close, help, both sound buttons, package, gift pack, check-in and day 13
		assertEquals(9, GameTestSupport.find(activity.getEngine().getScene(), ButtonSprite.class).size());
	}
}
