/*
 * Shifts the shared helper sprite's centre to a diagonal offset from the start point when its
 * modifier begins. The finish callback does nothing, and the item the modifier animates is left
 * untouched.
 */
package com.zalvolio.effect;

import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier.IEntityModifierListener;
import com.orange.entity.sprite.AnimatedSprite;
import com.orange.util.modifier.IModifier;

class ShareSpriteMoveListener implements IEntityModifierListener {

    private final AnimatedSprite sprite;

    private final float startX;

    private final float startY;

    ShareSpriteMoveListener(AnimatedSprite sprite, float startX, float startY) {
        this.sprite = sprite;
        this.startX = startX;
        this.startY = startY;
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
        moveToCorner(pModifier, pItem);
    }

    public void moveToCorner(IModifier<IEntity> pModifier, IEntity pItem) {
        // The offset is +50 on both axes, so start (200, 400) gives centre (250, 450). This lies
        // between the show point (x, y+20) and the hide point (x+100, y+20).
        sprite.setCentrePosition(startX + 50, startY + 50);
    }

    @Override
    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
        finishMove(pModifier, pItem);
    }

    public void finishMove(IModifier<IEntity> pModifier, IEntity pItem) {
    }

}
