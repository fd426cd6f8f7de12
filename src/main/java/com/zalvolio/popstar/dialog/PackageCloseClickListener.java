/*
 * Closes the package dialog in one of two ways, picked by mode. It either dismisses the panel at
 * once or slides the given layer down and hands the end of the move to SlideOutListener.
 */
package com.zalvolio.popstar.dialog;

import com.zalvolio.popstar.effect.SoundManager;
import com.orange.entity.layer.MatchLayer;
import com.orange.entity.modifier.MoveYModifier;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.util.modifier.ease.EaseBackIn;

/**
 * 对话框选项点击监听器
 * mode为1：返回菜单；mode为2：对话框滑出
 */
class PackageCloseClickListener implements ButtonSprite.OnClickListener {

	final PopupLayer panel;

	private final int mode;
	/**
	 * Read only in mode 2, so mode 1 never touches it.
	 */
	private final MatchLayer layer;


	PackageCloseClickListener(PopupLayer panel, int mode, MatchLayer layer)
	{
		this.panel = panel;
		this.mode = mode;
		this.layer = layer;
	}

	@Override
	public void onClick(ButtonSprite buttonSprite, float v, float v2)
	{
		// The sound plays for every mode; a mode other than 1 or 2 does nothing else.
		SoundManager.playSound("select.mp3");

		// 返回菜单
		if (this.mode == 1) {
			panel.gameScene.dismissPanel();
		}

		// 关闭对话框
		if (this.mode == 2) {
			// Moves the layer's Y from 0 to 1000 over 0.5 seconds with a back-in ease;
			// SlideOutListener runs when the move ends.
			MoveYModifier move = new MoveYModifier(0.5f, 0, 1000, new SlideOutListener(this), EaseBackIn.getInstance());
			// The modifier is registered on layer, so the layer is the entity that moves.
			this.layer.registerEntityModifier(move);
		}
	}
}
