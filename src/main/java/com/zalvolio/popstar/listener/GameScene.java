/*
 * Runs the in-game screen. A game layer holding board and HUD zooms in, then a level banner slides
 * across, and each round end leads either to that banner or to a remaining-stars banner followed
 * by a popup. Popups dim the screen, lock board and HUD touches and slide a reward dialog up,
 * while the shared state field records what is open. Listener classes receive the end of each
 * animation and call back into this scene, so these flows run as chains of modifier callbacks.
 */
package com.zalvolio.popstar.listener;

import android.view.KeyEvent;

import com.zalvolio.popstar.dialog.BoardLayer;
import com.zalvolio.popstar.dialog.GameHudLayer;
import com.zalvolio.popstar.dialog.RewardDialogLayer;
import com.zalvolio.popstar.effect.FontCache;
import com.zalvolio.popstar.effect.ParticleEffects;
import com.zalvolio.popstar.effect.ScoreCalculator;
import com.zalvolio.popstar.effect.SoundManager;
import com.zalvolio.popstar.storage.GameData;
import com.zalvolio.popstar.storage.SaveManager;
import com.orange.content.SceneBundle;
import com.orange.entity.layer.MatchLayer;
import com.orange.entity.modifier.DelayModifier;
import com.orange.entity.modifier.MoveByModifier;
import com.orange.entity.modifier.MoveXModifier;
import com.orange.entity.modifier.MoveYModifier;
import com.orange.entity.modifier.ScaleModifier;
import com.orange.entity.modifier.SequenceEntityModifier;
import com.orange.entity.primitive.Rectangle;
import com.orange.entity.sprite.AnimatedSprite;
import com.orange.entity.text.Text;
import com.orange.res.RegionRes;
import com.orange.util.color.Color;
import com.orange.util.modifier.ease.EaseBackIn;
import com.orange.util.modifier.ease.EaseBackInOut;
import com.orange.util.modifier.ease.EaseQuadIn;

public class GameScene extends BaseScene {
	// 主游戏游戏层
	public MatchLayer gameLayer = null;
	public BoardLayer board = null;
	public GameHudLayer hud = null;
	public RewardDialogLayer dialog = null;
	public RewardDialogLayer pendingDialog = null;
	public MatchLayer popupLayer = null;
	public AnimatedSprite mascot = null;
	// 弹出窗口灰色背景蒙板
	Rectangle mask = null;

	/**
	 * Set to NULL by showPopup, to a value chosen from the popup type by PopupStateListener, and
	 * back to NORMAL by ResetPopupListener; onKeyDown reads it to route the back key.
	 */
	public GameState state = GameState.NORMAL;

	/**
	 * Needs a dialog from an earlier showPopup. Touches come back at once, while the mask, dialog
	 * and state are cleared by ResetPopupListener when the 0.5 s slide down ends.
	 */
	@Override
	public void dismissPanel() {
		hud.setIgnoreTouch(false);
		board.setIgnoreTouch(false);
		MoveYModifier moveY = new MoveYModifier(0.5f,
				0, getBottomY(), new ResetPopupListener(this),
				EaseBackIn.getInstance());
		dialog.registerEntityModifier(moveY);
	}

	/**
	 * The banner starts at x=640, moves by -640 to x=0 in 0.5 s, holds 0.8 s, then eases from 0 to
	 * -640 in 0.4 s. After about 1.7 s ShowPopupListener opens popup 5. The local layer shadows
	 * the board field.
	 */
	public void showRemainingStars(int n) {
		Text t1 = new Text(0, getCentreY(), FontCache
				.getFont("hp_40"), "剩余" + n
				+ "颗星星", getVertexBufferObjectManager());
		Text t2 = new Text(0, getCentreY(), FontCache
				.getFont("hp_40"), "奖励"
				+ ScoreCalculator.timeBonus(n) + "分", getVertexBufferObjectManager());
		MatchLayer board = new MatchLayer(this);
		t1.setCentrePosition(board.getCentreX(), board.getCentreY() - 30);
		t2.setCentrePosition(board.getCentreX(), board.getCentreY() + 30);
		board.setPosition(640, 0);
		board.attachChild(t1);
		board.attachChild(t2);
		attachChild(board);
		MoveByModifier mbm = new MoveByModifier(0.5f, -640, 0);
		MoveXModifier mm = new MoveXModifier(0.4f, 0, -640,
				new ShowPopupListener(this),
				EaseQuadIn.getInstance());
		board.registerEntityModifier(new SequenceEntityModifier(mbm,
				new DelayModifier(0.8f), mm));
	}

	/**
	 * levelScoreOrigin is taken before level is incremented, so it holds the score the new level
	 * starts from.
	 */
	public void onRoundEnd(int n, boolean clear) {
		// Total score in the HUD is refreshed only when clear is true; the level counters and
		// board reset run either way, and clear picks the banner that follows.
		if (clear)
			hud.refreshTotalScore();
		GameData.levelScoreOrigin = GameData.currentScore;
		GameData.level += 1;
		hud.levelNumberText.setText(String
				.valueOf(ScoreCalculator.levelTarget(GameData.level)));
		hud.levelText.setText(String.valueOf(GameData.level));
		board.resetBoard();
		if (clear) {
			showLevelIntro();
		} else
			showRemainingStars(n);
	}

	/**
	 * Until the 0.5 s slide up ends, state stays NULL, which onKeyDown treats as no action;
	 * PopupStateListener then sets the final state from the first index.
	 */
	public void showPopup(int... index) {
		mask = new Rectangle(0, 0, getWidth(), getHeight(),
				getVertexBufferObjectManager());
		mask.setColor(Color.BLACK);
		mask.setAlpha(0.7f);
		attachChild(mask);
		state = GameState.NULL;
		hud.setIgnoreTouch(true);
		board.setIgnoreTouch(true);
		dialog = new RewardDialogLayer(this, index);
		dialog.setPositionY(getBottomY());
		attachChild(dialog);
		MoveYModifier moveY = new MoveYModifier(0.5f, getBottomY(), 0,
				new PopupStateListener(this, index),
				EaseBackInOut.getInstance());
		dialog.registerEntityModifier(moveY);
	}

	/**
	 * Saves through SaveManager first, then shrinks the game layer from 1 to 0.01 in 0.2 s;
	 * ExitToMenuListener switches scenes when the shrink ends.
	 */
	@Override
	public void exitScene() {
		SaveManager.save(GameData.hasSavedGame, false);
		ScaleModifier sm = new ScaleModifier(0.2f, 1f, 0.01f,
				new ExitToMenuListener(this));
		gameLayer.registerEntityModifier(sm);
	}

	public void showPause() {
		showPopup(4);
	}

	/**
	 * Slides in a banner with level number and target score, then hands over to
	 * LevelIntroEndListener.
	 */
	public void showLevelIntro() {
		MatchLayer board = new MatchLayer(this);
		Text t1 = new Text(getRightX(), getCentreY() - 30, FontCache
				.getFont("hp_40"), "关卡" + GameData.level,
				getVertexBufferObjectManager());
		Text t2 = new Text(getRightX(), getCentreY() + 30, FontCache
				.getFont("hp_40"), "目标分数" + GameData.targetScore,
				getVertexBufferObjectManager());
		t1.setPositionX(board.getCentreX() - t1.getWidthHalf());
		t2.setPositionX(board.getCentreX() - t2.getWidthHalf());
		attachChild(board);
		board.attachChild(t1);
		board.attachChild(t2);
		board.setPositionX(getRightX());
		MoveByModifier mbm = new MoveByModifier(0.5f, -getWidth(), 0);
		MoveXModifier mm = new MoveXModifier(0.4f, 0, -getWidth(),
				new LevelIntroEndListener(this),
				EaseQuadIn.getInstance());
		board.registerEntityModifier(new SequenceEntityModifier(mbm,
				new DelayModifier(0.8f), mm));
		SoundManager.playSound("readygo.mp3");
		// Level 1 zeroes the score origin; later levels keep the value onRoundEnd stored.
		if (GameData.level == 1)
			GameData.levelScoreOrigin = 0;
	}

	/**
	 * Starts at x=-280, y=250 and moves right by 280 to x=0 in 0.2 s, after which
	 * AnimateMascotListener plays its animation.
	 */
	public void showMascot() {
		mascot = new AnimatedSprite(-280, 250, "mc",
				getVertexBufferObjectManager());
		attachChild(mascot);
		MoveByModifier mbm = new MoveByModifier(0.2f, 280, 0,
				new AnimateMascotListener(this));
		mascot.registerEntityModifier(mbm);
	}

	/**
	 * Does nothing before showMascot. Otherwise it moves 400 px left in 0.3 s, from x=0 to -400,
	 * past the -280 it entered from, and DetachOnFinishListener removes it.
	 */
	public void hideMascot() {
		if (mascot != null) {
			MoveByModifier mbm = new MoveByModifier(0.3f, -400, 0,
					new DetachOnFinishListener(this));
			mascot.registerEntityModifier(mbm);
		}
	}

	/**
	 * Back opens popup 1 in NORMAL and closes the panel in PAUSE; in any other state it is
	 * consumed with no action. Other keys go to the base scene.
	 */
	@Override
	public boolean onKeyDown(int keyCode) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (state == GameState.NORMAL) {
				this.showPopup(1);
			} else if (state == GameState.PAUSE) {
				this.dismissPanel();
			}
		} else
			return super.onKeyDown(keyCode);
		return true;
	}

	@Override
	public void onSceneCreate(SceneBundle bundle) {
		super.onSceneCreate(bundle);
		gameLayer = new MatchLayer(this);
		attachChild(gameLayer);
		AnimatedSprite bg = new AnimatedSprite(0, 0,
				RegionRes.getRegion("bg_game_fight.jpg"),
				getVertexBufferObjectManager());
		gameLayer.attachChild(bg);
		popupLayer = new MatchLayer(this);
		ParticleEffects.getInstance().reset();
		attachChild(popupLayer);

		board = new BoardLayer(this);
		hud = new GameHudLayer(this);
		board.setIgnoreTouch(false);
		hud.setIgnoreTouch(false);
		gameLayer.attachChild(hud);
		gameLayer.attachChild(board);
		// The game layer starts at 1% scale and grows to full size in 0.2 s; LevelIntroListener
		// shows the first banner only after that zoom.
		gameLayer.setScale(0.01f);
		ScaleModifier sm = new ScaleModifier(0.2f, 0.01f, 1f,
				new LevelIntroListener(this));
		gameLayer.registerEntityModifier(sm);
	}
}
