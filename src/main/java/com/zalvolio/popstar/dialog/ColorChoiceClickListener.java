/*
 * Confirms a colour choice for one board block. It resets the board, shows a ring at the block,
 * schedules the paint sound and the repaint on the board, restores the recolour hint and removes
 * the picker.
 */
package com.zalvolio.popstar.dialog;

import com.zalvolio.popstar.effect.ParticleEffects;
import com.orange.entity.modifier.DelayModifier;
import com.orange.entity.sprite.ButtonSprite;

/**
 * 道具确认按钮监听器。
 * 重置方块状态，显示光环特效，
 * 延迟后替换目标方块。
 */
class ColorChoiceClickListener implements ButtonSprite.OnClickListener {
    final BoardLayer owner;
    private final int blockIndex;
    private final int colorIndex;

    /**
     * blockIndex indexes the board's blocks array and must be valid there; colorIndex is passed
     * unchanged to replaceBlock.
     */
    ColorChoiceClickListener(final BoardLayer parent, int blockIndex, int colorIndex) {
        this.owner = parent;
        this.blockIndex = blockIndex;
        this.colorIndex = colorIndex;
    }

    @Override
    public void onClick(final ButtonSprite buttonSprite, final float touchX,
                        final float touchY) {
        // Blocks are reset and the mode returns to normal first. The paint sound fires at 0.8s and
        // the block replacement at 1.1s, both timed on the board from this click.
        this.owner.resetBlocks();
        // Input is turned back on only by RepaintDelayListener at the end of the 1.1s delay.
        this.owner.mode = PropType.NORMAL;
        // 显示光环特效
        ParticleEffects.getInstance().showRing(
                this.owner.blocks[this.blockIndex].getCentreX(),
                this.owner.blocks[this.blockIndex].getCentreY(),
                this.owner.gameScene.popupLayer,
                this.owner.getVertexBufferObjectManager());
        // 延迟替换方块
        this.owner.registerEntityModifier(new DelayModifier(1.1f,
                new RepaintDelayListener(this, this.blockIndex, this.colorIndex)));
        // 延迟播放音效
        this.owner.registerEntityModifier(new DelayModifier(0.8f,
                new PaintSoundListener(this)));
        // 恢复道具按钮
        this.owner.gameScene.hud.hideHint(this.owner.gameScene.hud.effectLayer, this.owner.gameScene.hud.discolorIcon,
                this.owner.gameScene.hud.discolorHint);
        // The picker is hidden, moved off-screen and detached in the same way as
        // ItemCancelListener.
        this.owner.colorPickerLayer.setVisible(false);
        this.owner.colorPickerLayer.setPositionX(-9999.0f);
        this.owner.colorPickerLayer.detachSelf();
    }
}
