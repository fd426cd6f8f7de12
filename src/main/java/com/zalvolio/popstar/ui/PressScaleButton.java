/*
 * A ButtonSprite that scales to 1.1 in the PRESSED state and to 1.0 in every other state, applied
 * after the base class handles the change.
 */
package com.zalvolio.popstar.ui;

import com.orange.entity.sprite.ButtonSprite;
import com.orange.opengl.vbo.VertexBufferObjectManager;

/**
 * 按下时放大的按钮
 */
public class PressScaleButton extends ButtonSprite {
    public PressScaleButton(float pX, float pY, String texturePath, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, texturePath, pVertexBufferObjectManager);
    }

    @Override
    protected void changeState(State state) {
        super.changeState(state);
        if (state == State.PRESSED) {
            this.setScale(1.1f);
        } else {
            // Every non-pressed state resets the scale to 1.0, so a scale set elsewhere is
            // overwritten on the next state change.
            this.setScale(1.0f);
        }
    }
}
