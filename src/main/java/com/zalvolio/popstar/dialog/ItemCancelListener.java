package com.zalvolio.popstar.dialog;

import com.orange.entity.sprite.ButtonSprite;

/**
 * 取消按钮监听器。
 * 关闭颜色选择器并恢复正常模式。
 */
class ItemCancelListener implements ButtonSprite.OnClickListener {
    final BoardLayer owner;

    ItemCancelListener(final BoardLayer parent) {
        this.owner = parent;
    }

    @Override
    public void onClick(final ButtonSprite buttonSprite, final float touchX,
                        final float touchY) {
        // Goes back to normal mode, gives the brush back and restores the HUD buttons. The picker
        // is then hidden, moved far off-screen and detached.
        this.owner.mode = PropType.NORMAL;
        // 恢复道具按钮
        this.owner.gameScene.hud.updateToolCounts(new int[] { 0, 1, 0 });
        this.owner.gameScene.hud.hideHint(this.owner.gameScene.hud.effectLayer, this.owner.gameScene.hud.discolorIcon,
                this.owner.gameScene.hud.discolorHint);
        this.owner.colorPickerLayer.setVisible(false);
        this.owner.colorPickerLayer.setPositionX(-9999.0f);
        this.owner.colorPickerLayer.detachSelf();
    }
}
