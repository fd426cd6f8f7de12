/*
 * Handles a reward dialog button according to its action code. Every click plays the select sound.
 * Action 1 dismisses the panel at once. Actions 2 and 3 slide the given layer from y 0 to y 1000
 * over 0.5s with a back-in ease and leave the next step to MoveOutListener or
 * PauseModifierListener. Any other code only plays the sound.
 */
package com.zalvolio.popstar.dialog;

import com.zalvolio.popstar.effect.SoundManager;
import com.orange.entity.layer.MatchLayer;
import com.orange.entity.modifier.MoveYModifier;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.util.modifier.ease.EaseBackIn;

/**
 * 面板按钮点击监听器。
 * action=1: 关闭弹窗；
 * action=2、3: 面板向下滑出，由对应监听器处理后续。
 */
class ExitClickListener implements ButtonSprite.OnClickListener {
    final RewardDialogLayer owner;
    /**
     * The layer that slides out for actions 2 and 3; action 1 does not touch it.
     */
    private final MatchLayer layer;
    private final int action;

    ExitClickListener(final RewardDialogLayer parent, final int actionType, final MatchLayer matchLayer) {
        this.owner = parent;
        this.action = actionType;
        this.layer = matchLayer;
    }

    @Override
    public void onClick(final ButtonSprite buttonSprite, final float touchX,
                        final float touchY) {
        SoundManager.playSound("select.mp3");
        if (this.action == 1) {
            this.owner.gameScene.dismissPanel();
        }
        if (this.action == 2) {
            // MoveOutListener acts when this slide starts, so the end panel appears while the
            // layer is still leaving.
            final MoveYModifier moveModifier = new MoveYModifier(0.5f, 0.0f,
                    1000.0f, new MoveOutListener(this), EaseBackIn.getInstance());
            this.layer.registerEntityModifier(moveModifier);
        }
        if (this.action == 3) {
            final MoveYModifier moveModifier = new MoveYModifier(0.5f, 0.0f,
                    1000.0f, new PauseModifierListener(this), EaseBackIn.getInstance());
            this.layer.registerEntityModifier(moveModifier);
        }
    }
}
