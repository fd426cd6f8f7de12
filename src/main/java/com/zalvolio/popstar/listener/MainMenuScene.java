/*
 * Builds and runs the main menu. A layer with background, comets, logo and buttons zooms in, and
 * CheckInPromptListener gets the end of that zoom. Most buttons report to onClick, which toggles
 * sound or opens a PopupLayer by type, while the continue animation is hit-tested in onTouch.
 * While a popup is open or moving, setButtonsEnabled locks input and the state field guides the
 * back key. hideMenu shrinks the layer and hands the end of that shrink to SceneExitListener.
 */
package com.zalvolio.popstar.listener;

import android.view.KeyEvent;

import com.zalvolio.effect.EntityEffects;
import com.zalvolio.popstar.dialog.PopupLayer;
import com.zalvolio.popstar.effect.ParticleEffects;
import com.zalvolio.popstar.effect.SoundManager;
import com.zalvolio.popstar.storage.GameData;
import com.zalvolio.popstar.storage.SaveManager;
import com.zalvolio.popstar.ui.PressScaleButton;
import com.orange.content.SceneBundle;
import com.orange.entity.layer.Layer;
import com.orange.entity.modifier.MoveYModifier;
import com.orange.entity.modifier.ScaleModifier;
import com.orange.entity.sprite.AnimatedSprite;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.entity.sprite.ButtonSprite.OnClickListener;
import com.orange.input.touch.TouchEvent;
import com.orange.opengl.vbo.VertexBufferObjectManager;
import com.orange.res.RegionRes;
import com.orange.util.modifier.ease.EaseBackIn;
import com.orange.util.modifier.ease.EaseBackInOut;

public class MainMenuScene extends BaseScene implements
		OnClickListener {
	/**
	 * Holds the background, buttons, effects and popups, so scaling it in onSceneCreate or
	 * hideMenu zooms the whole menu.
	 */
	private Layer menuLayer = null;

	private VertexBufferObjectManager bufferManager = null;

	private ButtonSprite startButton = null;
	private AnimatedSprite logo = null;
	public PressScaleButton packageButton = null;
	public PressScaleButton libaoButton = null;
	public AnimatedSprite shareIcon = null;

	private ButtonSprite closeButton = null;

	private ButtonSprite helpButton = null;

	private ButtonSprite soundOnButton = null;
	private ButtonSprite soundOffButton = null;

	private PressScaleButton checkInButton = null;
	private PressScaleButton day13Button = null;
	/**
	 * Stays null unless a saved game exists, which is why onTouch checks it before hit-testing.
	 */
	private AnimatedSprite continueAnim = null;

	PopupLayer popup = null;
	public SceneState state = SceneState.NORMAL;

	/**
	 * Needs popup from an earlier showPopup. Input unlocks at once while the popup slides from 0
	 * to the bottom edge in 0.5 s; ClearLayerListener gets the end of that slide.
	 */
	@Override
	public void dismissPanel() {
		setButtonsEnabled(true);
		this.state = SceneState.NULL;
		MoveYModifier moveY = new MoveYModifier(0.5f,
				0, getBottomY(), new ClearLayerListener(this),
				EaseBackIn.getInstance());
		popup.registerEntityModifier(moveY);
	}

	/**
	 * Touch on the scene and on all nine buttons is switched together, including the package and
	 * gift buttons even when they are not attached. Call it only after onSceneCreate has built
	 * them.
	 */
	public void setButtonsEnabled(boolean enabled) {
	
		setIgnoreTouch(!enabled);
		soundOnButton.setIgnoreTouch(!enabled);
		soundOffButton.setIgnoreTouch(!enabled);
		closeButton.setIgnoreTouch(!enabled);
		packageButton.setIgnoreTouch(!enabled);
		startButton.setIgnoreTouch(!enabled);
		helpButton.setIgnoreTouch(!enabled);
		libaoButton.setIgnoreTouch(!enabled);
		checkInButton.setIgnoreTouch(!enabled);
		day13Button.setIgnoreTouch(!enabled);
	}

	/**
	 * Locks input and marks state NULL first. It then builds a PopupLayer for the given types at
	 * the bottom edge and eases it up to y=0 in 0.5 s; StateModifierListener receives the same
	 * types when the popup arrives.
	 */
	public void showPopup(int... index) {
		this.setButtonsEnabled(false);
		this.state = SceneState.NULL;
		popup = new PopupLayer(this, index);

		popup.setY(getBottomY());
		menuLayer.attachChild(popup);
		MoveYModifier moveY = new MoveYModifier(0.5f, getBottomY(), 0,
				new StateModifierListener(this, index),
				EaseBackInOut.getInstance());
		popup.registerEntityModifier(moveY);

	}

	public void showContinueAnim() {
		continueAnim = new AnimatedSprite(0, 650, "continue", bufferManager);
		continueAnim.animate(120);
		menuLayer.attachChild(continueAnim);
	}

	/**
	 * Shrinks the menu layer from full size to 1% in 0.2 s before SceneExitListener runs.
	 */
	public void hideMenu() {
		ScaleModifier sm = new ScaleModifier(0.2f, 1f, 0.01f,
				new SceneExitListener(this));
		menuLayer.registerEntityModifier(sm);
	}

	/**
	 * A select sound plays for every click before the sprite is matched by equals. The two sound
	 * buttons overlap, so each one flips GameData.soundOn and swaps visibility to leave exactly
	 * one shown. The other buttons open popups; for example, close opens (1, 1), the same popup
	 * the back key opens.
	 */
	@Override
	public void onClick(ButtonSprite pButtonSprite,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		SoundManager.playSound("select.mp3");
		if (pButtonSprite.equals(soundOnButton)) {
			GameData.soundOn = false;
			SoundManager.pauseMusic();
			soundOnButton.setVisible(false);
			soundOffButton.setVisible(true);
		} else if (pButtonSprite.equals(soundOffButton)) {
			GameData.soundOn = true;
			SoundManager.playMusic();
			soundOnButton.setVisible(true);
			soundOffButton.setVisible(false);
		} else if (pButtonSprite.equals(packageButton)) {
			this.showPopup(2, 1);
			
		} else if (pButtonSprite.equals(closeButton)) {
			this.showPopup(1, 1);
		} else if (pButtonSprite.equals(helpButton)) {
			this.showPopup(3);
		} else if (pButtonSprite.equals(libaoButton)) {
			this.showPopup(4);
		} else if (pButtonSprite.equals(checkInButton)) {
			this.showPopup(5);
		} else if (pButtonSprite.equals(day13Button)) {
			this.showPopup(6);

		}

	}

	/**
	 * Back is ignored while a popup moves (NULL), closes the panel in PAUSE and opens the (1, 1)
	 * popup in NORMAL. Any other state is consumed silently, and other keys go to the base scene.
	 */
	@Override
	public boolean onKeyDown(int keyCode) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (state == SceneState.NULL)
				return true;
			if (state == SceneState.PAUSE) {
				this.dismissPanel();
			} else if (state == SceneState.NORMAL) {
				this.showPopup(1, 1);
			}

		} else
			return super.onKeyDown(keyCode);
		return true;
	}

	@Override
	public void onSceneCreate(SceneBundle bundle) {
		super.onSceneCreate(bundle);
		menuLayer = new Layer(getWidth(), getHeight(), this);
		bufferManager = getVertexBufferObjectManager();

		AnimatedSprite bgSprite = new AnimatedSprite(0, 0,
				RegionRes.getRegion("bg_game_start.jpg"), bufferManager);

		startButton = new ButtonSprite(0, 0, "btn_game_start", bufferManager);
		startButton.setCentrePosition(getCentreX(), getCentreY());
		startButton.setOnClickListener(new PlayButtonListener(this));
		EntityEffects.playPulse(startButton, 1f, 1f, 0.8f, 0.8f);

		logo = new AnimatedSprite(0, 0, "game_logo.png", bufferManager);
		logo.setCentrePosition(getCentreX(), getCentreY() - 200);

		packageButton = new PressScaleButton(0, 0, "sta_package",
				bufferManager);
		packageButton.setBottomPosition(getBottomX() - 60,
				getBottomY() - 60);
		closeButton = new ButtonSprite(0, 0, "btn_close", bufferManager);
		closeButton.setRightPosition(getRightX() - 10, 10);
		helpButton = new ButtonSprite(0, 0, "btn_help", bufferManager);
		helpButton.setLeftPosition(getLeftX() + 120, getLeftY() - 50);
		
		libaoButton = new PressScaleButton(0, 0, "ico_libao_xinshou.png",
				bufferManager);
		libaoButton.setBottomPosition(getBottomX() - 50,
				getBottomY() - 430);
		

		soundOnButton = new ButtonSprite(0, 0, "btn_sound_on",
				bufferManager);
		soundOffButton = new ButtonSprite(0, 0, "btn_sound_off",
				bufferManager);
		// Both sound buttons share one spot 100 px left of the help button, and their visibility
		// follows GameData.soundOn.
		soundOnButton.setPosition(helpButton.getX() - 100, helpButton.getY());
		soundOffButton.setPosition(soundOnButton.getX(), soundOnButton.getY());
		soundOnButton.setVisible(GameData.soundOn);
		soundOffButton.setVisible(!GameData.soundOn);

		checkInButton = new PressScaleButton(0, 0, "addition/qiandao.png", bufferManager);
		checkInButton.setCentrePosition(540, 600);
		day13Button = new PressScaleButton(0, 0, "addition/13.png", bufferManager);
		day13Button.setCentrePosition(540, 750);

		closeButton.setOnClickListener(this);
		helpButton.setOnClickListener(this);
		soundOnButton.setOnClickListener(this);
		soundOffButton.setOnClickListener(this);
		checkInButton.setOnClickListener(this);
		day13Button.setOnClickListener(this);
		this.attachChild(menuLayer);
		menuLayer.attachChild(bgSprite);
		for (int i = 0; i < 5; i++)
			ParticleEffects.getInstance().spawnComet(menuLayer, 1,
					bufferManager);

		menuLayer.attachChild(startButton, 2);
		menuLayer.attachChild(logo, 2);
		menuLayer.attachChild(closeButton, 2);
		menuLayer.attachChild(helpButton, 2);
		menuLayer.attachChild(soundOnButton, 2);
		menuLayer.attachChild(soundOffButton, 2);

		// The package and gift buttons are always built, but they are attached and wired to
		// onClick only when their GameData flags are set.
		if (GameData.showPackage) {
			menuLayer.attachChild(packageButton, 2);
			packageButton.setOnClickListener(this);
		}
         
		
		if (GameData.showGiftPack) {
			menuLayer.attachChild(libaoButton, 2);
			libaoButton.setOnClickListener(this);
			
			shareIcon =  new AnimatedSprite(0,0,"icon_starshare",bufferManager);
			EntityEffects.playStepSequence(shareIcon, libaoButton.getX() + 20,
					libaoButton.getY() + 30);
			menuLayer.attachChild(shareIcon);
			
		}

		menuLayer.attachChild(checkInButton);
		menuLayer.attachChild(day13Button);
		// Starts at 1% scale and grows to full size in 0.2 s, after which CheckInPromptListener
		// runs.
		menuLayer.setScale(0.01f);
		ScaleModifier sm = new ScaleModifier(0.2f, 0.01f, 1f,
				new CheckInPromptListener(this));
		menuLayer.registerEntityModifier(sm);
		setIgnoreTouch(false);

		if (GameData.hasSavedGame)
			showContinueAnim();
		EntityEffects.playShareIcon(packageButton, menuLayer);
		EntityEffects.playPulse(libaoButton, 1f, 1f, 0.8f, 0.8f);
	}

	/**
	 * With touch locked, the event passes straight to the base scene. A down press inside the
	 * continue animation loads the saved level and score from SaveManager, sets continueGame and
	 * leaves through hideMenu; the base handler still gets every event.
	 */
	@Override
	public boolean onTouch(TouchEvent pTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (isIgnoreTouch())
			return super.onTouch(pTouchEvent, pTouchAreaLocalX,
					pTouchAreaLocalY);
		if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			if (continueAnim != null && continueAnim.contains(pTouchAreaLocalX,
					pTouchAreaLocalY)) {
				SoundManager.playSound("select.mp3");
				GameData.continueGame = true;
				GameData.level = SaveManager.getLevel();
				GameData.currentScore = SaveManager.getScore();
				hideMenu();

			}
		}
		return super.onTouch(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
