/*
 * Plays the finishing effect for one cleared block once its animation modifier ends. The block is
 * hidden and a star burst matching its icon index is spawned on the scene's popup layer. For
 * action 1, a bonus score popup also appears at the block, and the HUD effect sprite is shown when
 * playSound is set. The start callback does nothing.
 */
package com.zalvolio.popstar.dialog;

import com.zalvolio.popstar.effect.ParticleEffects;
import com.zalvolio.popstar.effect.ScoreCalculator;
import com.zalvolio.popstar.ui.StateSprite;
import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier;
import com.orange.util.modifier.IModifier;

/**
 * Modifier 监听器：单个方块消失后显示星星爆炸粒子和得分。
 */
class BlockBoomListener implements IEntityModifier.IEntityModifierListener {

    /**
     * Supplies the scene whose popup layer holds the burst, the score popup, and the vertex buffer
     * manager for the particles.
     */
    final BoardLayer board;
    /**
     * Only 1 adds the score popup; any other value shows just the burst.
     */
    private final int action;
    /**
     * Score step handed to ScoreCalculator.bonusScore to get the popup's value.
     */
    private final int index;
    private final boolean playSound;

    BlockBoomListener(BoardLayer parent, int actionType, int scoreStep, boolean shouldPlaySound) {
        this.board = parent;
        this.action = actionType;
        this.index = scoreStep;
        this.playSound = shouldPlaySound;
    }

    public void handleStart(final IModifier modifier, final IEntity entity) {
    }

    public void handleEnd(final IModifier modifier, final IEntity entity) {
        // 隐藏方块并释放粒子
        entity.setVisible(false);
        // The cast requires the entity to be a StateSprite, whose icon index picks the burst; the
        // last argument is false here, while BlockClearListener passes true.
        ParticleEffects.getInstance().showStarBurst(
                entity.getCentreX(), entity.getCentreY(),
                ((StateSprite) entity).getIndex(), this.board.gameScene.popupLayer,
                this.board.getVertexBufferObjectManager(), false);

        // The popup sits at the block's own X and Y, not its centre like the burst.
        if (this.action == 1) {
            this.board.showScorePopup(
                    entity.getX(), entity.getY(),
                    ScoreCalculator.bonusScore(this.index));
            if (this.playSound) {
                this.board.gameScene.hud.showEffectSprite();
            }
        }
    }

    @Override
    public void onModifierStarted(final IModifier<IEntity> modifier, final IEntity entity) {
        this.handleStart(modifier, entity);
    }

    @Override
    public void onModifierFinished(final IModifier<IEntity> modifier, final IEntity entity) {
        this.handleEnd(modifier, entity);
    }
}
