package com.zalvolio.popstar.dialog;

import com.zalvolio.popstar.effect.SoundManager;
import com.zalvolio.popstar.storage.GameData;
import com.zalvolio.popstar.storage.SaveManager;
import com.orange.entity.sprite.ButtonSprite;

/**
 * 对话框选项按钮点击监听器
 * mode为2：读取存档的关卡与分数后开始下一关
 * 其他mode：返回主菜单（mode为1时仅在allowFinish为真时响应）
 */
class MenuOptionClickListener implements ButtonSprite.OnClickListener {

	private final int mode;// 2表示下一关，其他值返回主页

	final PopupLayer panel;


	MenuOptionClickListener(PopupLayer panel, int mode)
	{
		this.panel = panel;
		this.mode = mode;
	}

	@Override
	public void onClick(ButtonSprite buttonSprite, float v, float v2)
	{
		// mode为1的按钮仅在allowFinish为真时响应
		if (panel.allowFinish || this.mode != 1)
		{
			// Mode 1 is ignored until allowFinish is set, which the slide-out listeners do; every
			// other mode always responds.
			SoundManager.playSound("select.mp3");
			if (this.mode == 2) {
				// 继续游戏：读取存档的关卡与分数后开始下一关
				GameData.continueGame = true;
				// The continueGame flag, level and score from the save are all set before
				// hideMenu is called, so they are in place when it runs.
				GameData.level = SaveManager.getLevel();
				GameData.currentScore = SaveManager.getScore();
				panel.gameScene.hideMenu();
			} else {
				// 返回主界面
				panel.gameScene.dismissPanel();
			}
		}
	}
}
