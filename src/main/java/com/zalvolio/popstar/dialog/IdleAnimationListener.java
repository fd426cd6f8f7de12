/*
 * Returns the mascot to its idle loop: setMascotState(2) passes this listener, and when the
 * one-shot frames 6 to 11 end it calls setMascotState(1). Its other callbacks do nothing.
 */
package com.zalvolio.popstar.dialog;

import com.orange.entity.sprite.AnimatedSprite;
import com.orange.entity.sprite.AnimatedSprite.IAnimationListener;

/**
 * [吉祥物]动画监听器
 */
class IdleAnimationListener implements IAnimationListener{
	final GameHudLayer owner;
	
	IdleAnimationListener(GameHudLayer owner){
		this.owner = owner;
	}

	@Override
	public void onAnimationFinished(AnimatedSprite arg0) {
		// 切换至待机状态
		owner.setMascotState(1);
		
	}

	@Override
	public void onAnimationFrameChanged(AnimatedSprite arg0, int arg1, int arg2) {}

	@Override
	public void onAnimationLoopFinished(AnimatedSprite arg0, int arg1, int arg2) {}

	@Override
	public void onAnimationStarted(AnimatedSprite arg0, int arg1) {}

}
