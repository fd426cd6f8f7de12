/*
 * Closes the gift panel through the owning scene's dismissPanel after the select sound; the touch
 * coordinates are unused.
 */
package com.zalvolio.popstar.dialog;

import com.zalvolio.popstar.effect.SoundManager;
import com.orange.entity.sprite.ButtonSprite;

/**
 * 返回按钮点击监听器
 * 返回主菜单
 */
class GiftCloseClickListener implements ButtonSprite.OnClickListener {

	final PopupLayer panel;


	GiftCloseClickListener(PopupLayer panel)
	{
		this.panel = panel;
	}

	@Override
	public void onClick(ButtonSprite buttonSprite, float v, float v2)
	{
		// Only plays a sound and returns to the menu.
		SoundManager.playSound("select.mp3");
		// 返回主菜单
		panel.gameScene.dismissPanel();
	}
}
