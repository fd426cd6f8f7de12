/*
 * Moves the shared helper sprite to a point beside the start when its modifier begins, and hides
 * the sprite when the modifier ends. It acts only on the sprite given to it and leaves the item
 * the modifier runs on alone.
 */
package com.zalvolio.effect;

import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier.IEntityModifierListener;
import com.orange.entity.sprite.AnimatedSprite;
import com.orange.util.modifier.IModifier;

class ShareSpriteHideListener implements IEntityModifierListener {

    private final AnimatedSprite sprite;

    private final float startX;

    private final float startY;

    ShareSpriteHideListener(AnimatedSprite sprite, float startX, float startY) {
        this.sprite = sprite;
        this.startX = startX;
        this.startY = startY;
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
        moveAside(pModifier, pItem);
    }

    public void moveAside(IModifier<IEntity> pModifier, IEntity pItem) {
        // The offset is +100 on x and +20 on y from the start point, e.g. centre (300, 420) for a
        // start of (200, 400).
        sprite.setCentrePosition(startX + 100, startY + 20);
    }

    @Override
    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
        hideSprite(pModifier, pItem);
    }

    public void hideSprite(IModifier<IEntity> pModifier, IEntity pItem) {
        // Hiding at the finish keeps the sprite invisible through the return stage, until
        // ShareSpriteShowListener reveals it in the next cycle.
        sprite.setVisible(false);
    }

}
