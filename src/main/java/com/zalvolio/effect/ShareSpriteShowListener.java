/*
 * Reveals the shared helper sprite and centres it just off the start point when its modifier
 * begins. Finishing does nothing, so the sprite stays visible into the next stage.
 */
package com.zalvolio.effect;

import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier.IEntityModifierListener;
import com.orange.entity.sprite.AnimatedSprite;
import com.orange.util.modifier.IModifier;

class ShareSpriteShowListener implements IEntityModifierListener {

    private final AnimatedSprite sprite;

    private final float startX;

    private final float startY;

    ShareSpriteShowListener(AnimatedSprite sprite, float startX, float startY) {
        this.sprite = sprite;
        this.startX = startX;
        this.startY = startY;
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
        showSprite(pModifier, pItem);
    }

    public void showSprite(IModifier<IEntity> pModifier, IEntity pItem) {
        // The sprite stays visible until ShareSpriteHideListener's finish. This and the later
        // listeners place it with setCentrePosition, while the step listeners use setPosition.
        sprite.setVisible(true);
        sprite.setCentrePosition(startX, startY + 20);
    }

    @Override
    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
        finishShow(pModifier, pItem);
    }

    public void finishShow(IModifier<IEntity> pModifier, IEntity pItem) {
    }

}
