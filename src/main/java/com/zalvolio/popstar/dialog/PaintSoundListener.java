package com.zalvolio.popstar.dialog;

import com.zalvolio.popstar.effect.SoundManager;
import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier;
import com.orange.util.modifier.IModifier;

/**
 * 延迟音效播放监听器：延迟结束后播放道具音效。
 */
class PaintSoundListener implements IEntityModifier.IEntityModifierListener {
    final ColorChoiceClickListener owner;

    PaintSoundListener(ColorChoiceClickListener parent) {
        this.owner = parent;
    }

    public void handleStart(IModifier modifier, IEntity entity) {
    }

    /**
     * Fires at the end of the 0.8s delay that ColorChoiceClickListener sets, 0.3s before the block is
     * replaced at 1.1s.
     */
    public void handleEnd(IModifier modifier, IEntity entity) {
        SoundManager.playSound("Props_Paint.mp3");
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> modifier, IEntity entity) {
        this.handleStart(modifier, entity);
    }

    @Override
    public void onModifierFinished(IModifier<IEntity> modifier, IEntity entity) {
        this.handleEnd(modifier, entity);
    }
}
