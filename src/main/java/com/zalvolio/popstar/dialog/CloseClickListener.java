package com.zalvolio.popstar.dialog;

import com.zalvolio.popstar.effect.SoundManager;
import com.orange.entity.sprite.ButtonSprite;

/**
 * 关闭按钮点击监听器
 */
class CloseClickListener implements ButtonSprite.OnClickListener {

	final PopupLayer panel;

	CloseClickListener(PopupLayer panelLayer)
	{
		this.panel = panelLayer;
	}

	@Override
	public void onClick(ButtonSprite buttonSprite, float v, float v2)
	{
		// Closing returns to the menu, the same as GiftCloseClickListener.
		SoundManager.playSound("select.mp3");
		// 返回主菜单
		panel.gameScene.dismissPanel();
	}
}
