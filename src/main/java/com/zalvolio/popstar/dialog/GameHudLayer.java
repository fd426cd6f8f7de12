/*
 * Builds the in-game HUD: tool buttons with their counts, level, target and best-score texts, an
 * animated mascot, a combo text and a hidden layer of tool hint icons and texts. Button clicks
 * come back to onClick. For a tool with stock left, it spends one through updateToolCounts, which
 * writes GameData and the count texts, and then calls onToolSelected; with none left it asks the
 * scene for a popup. Boom and brush start a hint cycle: showHint with ShowHintListener swaps
 * toolLayer for the hint, and hideHint with HideHintListener reverses it.
 */
package com.zalvolio.popstar.dialog;

import com.zalvolio.effect.EntityEffects;
import com.zalvolio.popstar.storage.GameData;
import com.zalvolio.popstar.storage.GameConfig;
import com.zalvolio.popstar.listener.GameScene;
import com.zalvolio.popstar.effect.FontCache;
import com.zalvolio.popstar.effect.ScoreCalculator;
import com.zalvolio.popstar.effect.SoundManager;
import com.zalvolio.popstar.ui.PressScaleButton;
import com.orange.entity.layer.MatchLayer;
import com.orange.entity.modifier.DelayModifier;
import com.orange.entity.modifier.FadeOutModifier;
import com.orange.entity.modifier.MoveByModifier;
import com.orange.entity.modifier.ScaleModifier;
import com.orange.entity.modifier.SequenceEntityModifier;
import com.orange.entity.scene.Scene;
import com.orange.entity.sprite.AnimatedSprite;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.entity.sprite.ButtonSprite.OnClickListener;
import com.orange.entity.text.Text;

public class GameHudLayer extends MatchLayer implements OnClickListener{
	/**
	 * 游戏场景
	 */
	public final GameScene gameScene;
	
	/**
	 * Groups the tool buttons, the package button and the count texts so the hint cycle can slide
	 * and hide them as one unit.
	 */
	public MatchLayer toolLayer=null;		// 道具层
	
	/**
	 * 按钮
	 */
	
	private PressScaleButton boomButton=null, discolorButton=null, reloadButton=null, // 道具
			 packageButton=null, stopButton = null; // 礼包，游戏暂停界面
	
	private AnimatedSprite levelIcon=null, targetIcon=null, topIcon=null; // 关卡、目标、最高分图标
	public AnimatedSprite mascotSprite=null; // 吉祥物
	public Text bestScoreText=null, totalScoreText=null, levelNumberText=null,
			levelText=null, comboText = null;
	
	/**
	 * Non-null while an effect animation is showing, so a repeated call reuses and restarts the
	 * same sprite instead of stacking new ones.
	 */
	AnimatedSprite effectSprite = null;			

	public MatchLayer effectLayer=null;		// 特效层
	public AnimatedSprite boomIcon=null, discolorIcon=null, reloadIcon=null;		// 道具提示图标
	public Text boomHint=null, discolorHint=null,rotateHint=null;					// 提示文字
	/**
	 * Static, so each newly built layer replaces them and updateToolCounts writes to the texts of
	 * the layer built last.
	 */
	public static Text boomCountText=null, discolorCountText=null, reloadCountText=null;			// 道具数量

	public GameHudLayer(Scene scene){
		super(scene);
		gameScene = (GameScene)scene;
		initToolButtons(); // 玩法提示，道具，礼包
		initMascot(); // 吉祥物
		initScoreTexts(); // 分数文字
		initEffectLayer(); // 特效层
		initComboText();
	}
	
	private void initComboText(){
		comboText = new Text(0,0, FontCache.getFont("hp_40"), "", 19, getVertexBufferObjectManager());
		// This start position is temporary; showComboText moves the text to 240 above centre on
		// every call.
		comboText.setCentrePosition(getCentreX(), getCentreY() - 180);
		attachChild(comboText);
	}
	private void initEffectLayer() {
		effectLayer = new MatchLayer(getScene());
		
		// All three icons share one spot and all three hints another, since ShowHintListener
		// reveals only the chosen tool's pair at a time.
		boomIcon = new AnimatedSprite(30, 1130, "sta_boom", getVertexBufferObjectManager());
		discolorIcon = new AnimatedSprite(30, 1130, "sta_discoloration", getVertexBufferObjectManager());
		reloadIcon = new AnimatedSprite(30, 1130, "sta_reload", getVertexBufferObjectManager());

		boomHint = new Text(200, 1165, FontCache.getFont("wr_24"), "炸弹:消除选中星星的周围9颗星星", getVertexBufferObjectManager());
		discolorHint = new Text(200, 1165, FontCache.getFont("wr_24"), "刷子:可随意改变选中星星的颜色", getVertexBufferObjectManager());
		rotateHint = new Text(200, 1165, FontCache.getFont("wr_24"), "旋转:使用后所有的星星颜色随机", getVertexBufferObjectManager());
		
		rotateHint.setScale(1.5f, 2f);
		discolorHint.setScale(1.5f, 2f);
		boomHint.setScale(1.5f, 2f);

		attachChild(effectLayer);
		
		// Hidden until ShowHintListener reveals one pair; they sit 200 below the spot they slide
		// up to.
		boomIcon.setVisible(false);
		discolorIcon.setVisible(false);
		reloadIcon.setVisible(false);
		
		boomHint.setVisible(false);
		discolorHint.setVisible(false);
		rotateHint.setVisible(false);
		
		effectLayer.attachChild(boomIcon);
		effectLayer.attachChild(discolorIcon);
		effectLayer.attachChild(reloadIcon);
		effectLayer.attachChild(boomHint);
		effectLayer.attachChild(discolorHint);
		effectLayer.attachChild(rotateHint);
	}

	/**
	 * 分数文字
	 */
	private void initScoreTexts() {
		totalScoreText = new Text(320, 20, FontCache.getFont("im_40"), GameData.currentScore+"", 9, getVertexBufferObjectManager());
		// Built at x 320, then recentred horizontally on the layer.
		totalScoreText.setCentrePositionX(getCentreX());
		
		bestScoreText = new Text(465, 158, FontCache.getFont("im_30"), GameData.highScore+"", 9, getVertexBufferObjectManager());
		
		// Shows the target score for the current level, not the level number; level and target are
		// read from GameData only here.
		levelNumberText = new Text(100, 160, FontCache.getFont("im_30"), ScoreCalculator.levelTarget(GameData.level)+"", 9, getVertexBufferObjectManager());
		
		levelText = new Text(100, 80, FontCache.getFont("im_30"), GameData.level+"", 9, getVertexBufferObjectManager());
		bestScoreText.setScale(1.5f);
		levelNumberText.setScale(1.5f);
		levelText.setScale(1.5f);
		totalScoreText.setScale(1.5f);
		attachChild(totalScoreText);
		attachChild(bestScoreText);
		attachChild(levelNumberText);
		attachChild(levelText);
	}

	/**
	 * 吉祥物
	 */
	private void initMascot() {
		mascotSprite = new AnimatedSprite(235, 100, "dw", getVertexBufferObjectManager());
		attachChild(mascotSprite);
		// Starts the idle loop straight away, so the mascot is never still.
		setMascotState(1);
	}

	/**
	 * 初始化几个按钮
	 */
	public void initToolButtons() {
		boomButton = new PressScaleButton(50, 1030, "sta_boom", getVertexBufferObjectManager());
		discolorButton = new PressScaleButton(170, 1035, "sta_discoloration", getVertexBufferObjectManager());
		reloadButton = new PressScaleButton(290, 1040, "sta_reload", getVertexBufferObjectManager());
		packageButton = new PressScaleButton(480, 1045, "sta_package", getVertexBufferObjectManager());
		packageButton.setScale(1f, 0.8f);

		// boom,discolor, reload,
		boomCountText = new Text(120, 1095, FontCache.getFont("im_30"), GameData.boomCount+"", 9, getVertexBufferObjectManager());
		boomCountText.setScale(1.5f);
				
		discolorCountText = new Text(240, 1095, FontCache.getFont("im_30"), GameData.discolorCount+"", 9, getVertexBufferObjectManager());
		discolorCountText.setScale(1.5f);
		
		reloadCountText = new Text(360, 1095, FontCache.getFont("im_30"), GameData.reloadCount+"", 9, getVertexBufferObjectManager());
		reloadCountText.setScale(1.5f);
		
		
		// Attached to this layer rather than toolLayer, so it stays visible and in place while the
		// hint cycle hides and moves toolLayer.
		stopButton = new PressScaleButton(500, 0,"btn_game_stop", getVertexBufferObjectManager());
		
		// 设置监听器
		boomButton.setOnClickListener(this);
		discolorButton.setOnClickListener(this);
		reloadButton.setOnClickListener(this);
		packageButton.setOnClickListener(this);
		stopButton.setOnClickListener(this);
		
		levelIcon = new AnimatedSprite(40, 70, "icon_level", getVertexBufferObjectManager());
		targetIcon = new AnimatedSprite(40, 150, "icon_target", getVertexBufferObjectManager());
		topIcon = new AnimatedSprite(400, 150, "icon_top", getVertexBufferObjectManager());
		attachChild(levelIcon);
		attachChild(topIcon);
		attachChild(targetIcon);
				
		toolLayer = new MatchLayer(getScene());
		attachChild(toolLayer);
		
		toolLayer.attachChild(boomButton);
		toolLayer.attachChild(discolorButton);
		toolLayer.attachChild(reloadButton);
		toolLayer.attachChild(packageButton);
		toolLayer.attachChild(boomCountText);
		toolLayer.attachChild(discolorCountText);
		toolLayer.attachChild(reloadCountText);
				
		attachChild(stopButton);
		
		EntityEffects.playShareIcon(packageButton, toolLayer);
	}

	
	/**
	 * 设置吉祥物状态
	 * @param state include three state (1: 循环 0-5 帧, 2: 播放 6-11 帧后回到 1, 其他: 循环 4-11 帧)
	 */
	public void setMascotState(int state){
		// Stops whatever is running first, so a new state replaces the old one rather than
		// competing with it.
		long[] frameTime={140};
		mascotSprite.stopAnimation();
		// State 2 plays frames 6 to 11 once, with a loop count of 0, and its IdleAnimationListener
		// then calls setMascotState(1).
		if (state == 1)
			mascotSprite.animate(frameTime,0,5, true);
		else if (state == 2)
			mascotSprite.animate(frameTime, 6,11, 0, new IdleAnimationListener(this));
		else
			mascotSprite.animate(frameTime, 4,11, true);
	}
	public void showComboText(int combo, int score){
		// A zero combo shows nothing and leaves any running combo animation untouched.
		if (combo == 0) return;
		// For combo 5 and score 125 this reads "5连消125分".
		comboText.setText(combo + "连消" + score + "分");
		comboText.setCentrePosition(getCentreX(), getCentreY()-240);
		comboText.setScale(0.1f);
		comboText.setAlpha(1.0f);
	
		// Grows from 0.1 to 1.5 scale over 0.4 s, holds for 0.4 s, then fades over 1 s, so about
		// 1.8 s in all.
		ScaleModifier grow = new ScaleModifier(0.4f,0.1f,1.5f);
		FadeOutModifier fadeout = new FadeOutModifier(1f);
		SequenceEntityModifier comboModifier = new SequenceEntityModifier(grow,
				new DelayModifier(0.4f),fadeout);
		// Clearing first lets a quick repeat restart the animation instead of running two
		// sequences on one text.
		comboText.clearEntityModifiers();
		comboText.registerEntityModifier(comboModifier);
	}
	
	/**
	 * 显示提示文字
	 */
	public void showHint(MatchLayer layer, AnimatedSprite icon, Text text){
		// Slides the given layer by 100 on y over 0.3 s; the short delay's listener then acts only
		// when the slide is done.
		MoveByModifier moveByModifier = new  MoveByModifier(0.3f, 0, 100);
		DelayModifier delayModifier = new DelayModifier(0.01f,new ShowHintListener(this, layer, icon, text));
		layer.registerEntityModifier(new SequenceEntityModifier(moveByModifier, delayModifier));
	}
	
	/**
	 * 隐藏提示文字
	 */
	public void hideHint(MatchLayer layer, final AnimatedSprite icon, Text text){
		// The icon and text each get their own 0.5 s move of +200, undoing ShowHintListener's
		// −200; only the text's sequence carries the listener, so it fires after both moves end.
		MoveByModifier moveByModifier = new MoveByModifier(0.5f, 0, 200);
		icon.registerEntityModifier(new MoveByModifier(0.5f, 0, 200));
		DelayModifier delayModifier = new DelayModifier(0.001f, new HideHintListener(this, icon, text));
		text.registerEntityModifier(new SequenceEntityModifier(moveByModifier, delayModifier));
	}
	

	

	/**
	 * 更新道具数量并刷新显示(只取前三个参数，数量不小于0)
	 */
	public void updateToolCounts(int ...count){
		// Missing arguments count as 0, so updateToolCounts(-1) changes only the boom count;
		// arguments past the third are ignored.
		int boomCount_=0;
		int discolorCount_=0;
		int reloadCount_=0;
		
		for (int i = 0; i < count.length; i++) {
			switch (i) {
			case 0:
				boomCount_=count[i];
				break;
			case 1:
				discolorCount_=count[i];
				break;
			case 2:
				reloadCount_=count[i];
				break;
			default:
				break;
			}
		}
		// Each count is clamped at 0: with boomCount 0, adding −1 gives −1, which is reset to 0.
		GameData.boomCount += boomCount_;
		if(GameData.boomCount < 0)
			GameData.boomCount = 0;
		GameData.discolorCount += discolorCount_;
		if(GameData.discolorCount<0)
			GameData.discolorCount=0;
		GameData.reloadCount += reloadCount_;
		if(GameData.reloadCount < 0)
			GameData.reloadCount = 0;
		// Updates the display from GameData after the clamp, so the texts never show a negative
		// count.
		boomCountText.setText(String.valueOf(GameData.boomCount));
		discolorCountText.setText(String.valueOf(GameData.discolorCount));
		reloadCountText.setText(String.valueOf(GameData.reloadCount));
	}
	public void showEffectSprite(){
		if(effectSprite == null)
		{
			// Created only when none is showing; the key is chosen at random from TEXT_KEYS index
			// 0, 1 or 2. EffectSpriteRemoveListener sets the field back to null, so the next effect picks
			// a new key.
			effectSprite = new AnimatedSprite(0,0,GameConfig.TEXT_KEYS[((int)(Math.random()*3))],getVertexBufferObjectManager());
		    
		   gameScene.attachChild(effectSprite);
	
		   
		}
	
		// Re-centred and cleared on every call so a reused sprite restarts at the middle, scaling
		// from 1.8 to 1 over 0.2 s and then fading over 0.4 s.
		effectSprite.setCentrePosition(getCentreX(), getCentreY());
		effectSprite.clearEntityModifiers();
	    ScaleModifier scalemodifier = new ScaleModifier(0.20f, 1.8f,1f);
	    FadeOutModifier fadeOutModifier = new FadeOutModifier(0.4f, new EffectSpriteRemoveListener(this));
	    SequenceEntityModifier sequenceEntityModifier = new  SequenceEntityModifier(scalemodifier ,fadeOutModifier);
	    effectSprite.registerEntityModifier(sequenceEntityModifier);
	}
	/**
	 * 选择道具时调用
	 * @param toolType (道具类型: 1 炸弹, 2 刷子, 3 旋转)
	 */
	public void onToolSelected(int toolType) {
		switch (toolType) {
		case 1:
			showHint(toolLayer, boomIcon, boomHint);
			// Brush and boom only set the board's mode here; the tool is applied by the board's
			// own handling of the next touch.
			gameScene.board.mode = PropType.BOOM;
			break;
		case 2:
			showHint(toolLayer, discolorIcon, discolorHint);
			gameScene.board.mode = PropType.DISCOLOR;
			break;
		case 3:
			// Rotate applies at once; it shows no hint and sets no mode.
			gameScene.board.reloadBoard();
			break;
		default:
			break;
		}
	}
	
	public void refreshTotalScore(){
		ScoreCalculator.resetScore(totalScoreText);
	}

	@Override
	public void onClick(ButtonSprite button, float touchX, float touchY) {
		// Returns before the sound when isIgnoreTouch is set, so ignored taps are silent.
		if(isIgnoreTouch())
			return;
		// The click sound plays even when inputEnabled then rejects the tap.
		SoundManager.playSound("select.mp3");
		if(button.equals(boomButton))
		{
			if(!gameScene.board.inputEnabled)
				 return;
			// The check comes before spending, so the count never drops below zero here; the count
			// text drops as the hint starts.
			if (GameData.boomCount > 0) {
				this.updateToolCounts(-1, 0, 0);
				onToolSelected(1);
				
			} else {
				// The second argument matches the tool type used by onToolSelected: 1 boom, 2
				// brush, 3 rotate.
				gameScene.showPopup(3, 1);
			}
				
		} else if(button.equals(discolorButton)){
			if(!gameScene.board.inputEnabled)
				 return;
			if (GameData.discolorCount > 0) {
				this.updateToolCounts(0, -1, 0);
				onToolSelected(2);
				
			} else {
				gameScene.showPopup(3, 2);
			}
		} else if(button.equals(reloadButton)){
			if(!gameScene.board.inputEnabled)
				 return;
			if (GameData.reloadCount > 0) {
				this.updateToolCounts(0, 0, -1);
				onToolSelected(3);
				
			} else {
				gameScene.showPopup(3, 3);
			}
		
		} else if(button.equals(packageButton)){
			gameScene.showPopup(2, 1);
		}else if(button.equals(stopButton)){
			gameScene.showPopup(1);
		}
	}
	
}
