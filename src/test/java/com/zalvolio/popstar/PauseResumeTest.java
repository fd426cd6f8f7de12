/*
 * Checks the activity's pause and resume against the wake lock, the music and the saved game.
 * Pause writes the continue flag, level and sound setting from GameData, stops the music and
 * releases the lock. Resume takes the lock again and restarts the music only while the sound is
 * on.
 */
package com.zalvolio.popstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowPowerManager;

import android.os.PowerManager;

import com.orange.res.MusicRes;
import com.zalvolio.popstar.storage.GameData;

public class PauseResumeTest extends GameTestSupport {

	@Test
	public void pauseSavesAndReleasesWhatResumeTakesBack() {
		start();
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		// Set straight in GameData, so no game has to be played first.
		GameData.hasSavedGame = true;
		GameData.level = 4;
		controller.pause();
		assertTrue(prefs().getBoolean("key_continue", false));
		assertEquals(4, prefs().getInt("key_level", 0));
		assertFalse(MusicRes.isPlaying("music.mp3"));
		assertFalse(lock.isHeld());
		controller.resume();
		assertTrue(lock.isHeld());
		assertTrue(MusicRes.isPlaying("music.mp3"));

		GameData.soundOn = false; // with the sound off, resume keeps the music paused
		controller.pause().resume();
		assertFalse(prefs().getBoolean("key_sound", true));
		assertFalse(MusicRes.isPlaying("music.mp3"));
		assertTrue(lock.isHeld());
	}
}
