/*
 * Base class for the PopStar tests. Before each test it resets the static game state; it then
 * boots the activity through Robolectric and offers helpers that turn scene points into touches,
 * advance the paused main looper, colour the board and search the entity tree. Tests reach a point
 * in the game with start(), menu() or play(), then tap and idle. Afterwards they read GameData,
 * the scene's texts or the saved preferences.
 */
package com.zalvolio.popstar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.orange.entity.Entity;
import com.orange.entity.IEntity;
import com.orange.entity.scene.Scene;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.entity.text.Text;
import com.zalvolio.popstar.listener.GameScene;
import com.zalvolio.popstar.storage.GameData;
import com.zalvolio.popstar.ui.StateSprite;

/**
 * Runs PopStar under Robolectric and drives it as a player would: touches and the back key go to
 * the activity, and time passes on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestSupport {
	protected ActivityController<PopStar> controller;
	protected PopStar activity;
	private Thread.UncaughtExceptionHandler previousHandler;

	/** GameData is static and outlives one test; these are the values a fresh process has. */
	@Before
	public void resetGameData() {
		// Saved before any activity exists, so restoreCrashHandler puts back whatever handler the
		// runner had.
		previousHandler = Thread.getDefaultUncaughtExceptionHandler();
		GameData.soundOn = true;
		GameData.level = 1;
		GameData.currentScore = 0;
		GameData.highScore = 0;
		GameData.targetScore = 0;
		GameData.levelScoreOrigin = 0;
		GameData.boomCount = 0;
		GameData.discolorCount = 0;
		GameData.reloadCount = 0;
		GameData.hasSavedGame = false;
		GameData.continueGame = false;
		GameData.showGiftPack = true;
		GameData.showPackage = true;
		GameData.turntablePay = false;
		GameData.turntableCount = 0;
		GameData.claimDay = 0;
		GameData.today = null;
		GameData.checkInPending = true;
		GameData.chanceCount = 0;
		GameData.busy = false;
		GameData.locked = false;
		// Holds no sprites until a game's board is set up, so deal() and tapStar() need play()
		// first.
		GameData.stars = new StateSprite[100];
	}

	/** PopStar installs the payment helper's crash handler, which would end the test JVM. */
	@After
	public void restoreCrashHandler() {
		Thread.setDefaultUncaughtExceptionHandler(previousHandler);
	}

	/** Starts PopStar and lets the menu's opening animation run. */
	protected void start() {
		// setup() takes the activity through create, start and resume, so the engine and its first
		// scene exist when this returns.
		controller = Robolectric.buildActivity(PopStar.class).setup();
		activity = controller.get();
		idle(1);
	}

	protected void idle(double seconds) {
		// Advances the main looper's clock and runs every task due in that span. Fractional
		// seconds are cut to whole milliseconds, so idle(0.07) is 70 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected Scene scene() {
		return activity.getEngine().getScene();
	}

	/** A tap at a point of the 640-wide scene, sent to the activity in screen pixels. */
	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	private void touch(int action, float x, float y) {
		// Scene points are divided by the scene scale to get screen pixels: with a scale of 2,
		// scene x 320 is sent as screen x 160.
		float scale = activity.getEngine().getSceneScale();
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x / scale, y / scale, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}

	protected void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** The menu with the day's check-in popup closed. */
	protected void menu() {
		start();
		// A fresh start has checkInPending set, so the check-in popup is open and this back key
		// closes it. Without that popup, the same key would open the exit prompt.
		back();
		idle(1);
	}

	/** Play from the menu; after 4 s level 1's board has slid in and takes taps. */
	protected GameScene play() {
		menu();
		tap(320, 568);
		idle(4);
		return (GameScene) scene();
	}

	/** Colours the board so no two neighbours match (colours 0-3), then the given stars in colour 4. */
	protected static void deal(int... cells) {
		// Each star gets colour (row + 2 * column) % 4. Side neighbours differ by 2 and vertical
		// ones by 1, mod 4, so none match; for example, cell 9 gets 18 % 4 = 2 and cell 10 gets 1.
		for (int i = 0; i < 100; i++)
			GameData.stars[i].setIndex((i / 10 + 2 * (i % 10)) % 4);
		for (int i : cells)
			GameData.stars[i].setIndex(4);
	}

	protected void tapStar(int i) {
		// The middle of cell i is the sprite's corner (column * 56 + 40, row * 58 + 425) plus 28
		// and 29, so cell 90 is tapped at (68, 976).
		tap(i % 10 * 56 + 68, i / 10 * 58 + 454);
	}

	/** A tap on the middle of an entity (its parents are unscaled). */
	protected void tapOn(IEntity e) {
		float x = e.getCentreX(), y = e.getCentreY();
		// Walks up to the root, adding each ancestor's position to turn the centre into scene
		// coordinates.
		for (IEntity p = e.getParent(); p != null; p = p.getParent()) {
			x += p.getX();
			y += p.getY();
		}
		tap(x, y);
	}

	/** Every entity of the given type in the current scene's tree. */
	protected <T> List<T> find(Class<T> type) {
		return find(scene(), type);
	}

	/** Every entity of the given type in the tree under entity, in tree order. */
	protected static <T> List<T> find(IEntity entity, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(entity))
			found.add(type.cast(entity));
		// Every node is cast to Entity to reach its children, so the tree may hold only Entity
		// instances. Children are searched after their parent, which gives pre-order.
		for (IEntity child : ((Entity) entity).getChildren())
			found.addAll(find(child, type));
		return found;
	}

	/** The buttons of the game's popup, in tree order. */
	protected static List<ButtonSprite> buttons(GameScene game) {
		return find(game.dialog, ButtonSprite.class);
	}

	/** The texts of the current scene. */
	protected List<String> texts() {
		return texts(scene());
	}

	protected static List<String> texts(IEntity entity) {
		List<String> texts = new ArrayList<String>();
		for (Text t : find(entity, Text.class))
			texts.add(t.getText().toString());
		return texts;
	}

	protected static SharedPreferences prefs() {
		// The game's preferences file, opened in mode 0 (private). Tests seed and read its keys to
		// check what the game loads and saves.
		return RuntimeEnvironment.getApplication().getSharedPreferences("levelmealone", 0);
	}

	protected static void assertTools(int boom, int discolor, int reload) {
		// Compares the three counts as one string, so a failure shows all of them at once.
		assertEquals(boom + "," + discolor + "," + reload,
				GameData.boomCount + "," + GameData.discolorCount + "," + GameData.reloadCount);
	}
}
