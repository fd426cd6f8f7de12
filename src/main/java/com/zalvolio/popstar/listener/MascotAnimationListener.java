/*
 * Handles only the end of the mascot's frame animation, asking the scene to slide the mascot off
 * through hideMascot. It reaches the scene through the AnimateMascotListener that created it.
 */
package com.zalvolio.popstar.listener;

import com.orange.entity.sprite.AnimatedSprite;

class MascotAnimationListener implements
		AnimatedSprite.IAnimationListener {
	final AnimateMascotListener listener;

	MascotAnimationListener(AnimateMascotListener listener) {
		this.listener = listener;
	}

	@Override
	public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
		listener.scene.hideMascot();
	}

	@Override
	public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
			int pOldFrameIndex, int pNewFrameIndex) {
	}

	@Override
	public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
			int pRemainingLoopCount, int pInitialLoopCount) {
	}

	@Override
	public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
			int pInitialLoopCount) {
	}
}
