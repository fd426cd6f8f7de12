/*
 * Drives one clear step in two phases. When the modifier starts, the block is hidden and a star
 * burst is shown. The action code then adds a bonus popup with a random combo sound, a round-end
 * call with the picked-list size, or the pause call. When the modifier finishes, each visible
 * block with a positive rank or group is moved to its new Y, then left by its group. A delay as
 * long as both moves then hands control to BoardRefreshListener, which turns board input back on.
 */
package com.zalvolio.popstar.dialog;

import com.zalvolio.popstar.effect.ParticleEffects;
import com.zalvolio.popstar.effect.ScoreCalculator;
import com.zalvolio.popstar.effect.SoundManager;
import com.zalvolio.popstar.ui.StateSprite;
import com.orange.entity.IEntity;
import com.orange.entity.modifier.DelayModifier;
import com.orange.entity.modifier.IEntityModifier;
import com.orange.entity.modifier.MoveXModifier;
import com.orange.entity.modifier.MoveYModifier;
import com.orange.entity.modifier.SequenceEntityModifier;
import com.orange.util.modifier.IModifier;
import com.orange.util.modifier.ease.EaseQuadIn;

import java.util.List;
import java.util.Random;

/**
 * Modifier 监听器：方块消失时显示星星爆炸效果，结束后调整剩余方块位置。
 */
class BlockClearListener implements IEntityModifier.IEntityModifierListener {

    /**
     * Read only when the modifier starts.
     */
    private final int action;
    private final int index;
    /**
     * Only its size is used, as the count given to onRoundEnd for action 2.
     */
    private final List entities;
    private final boolean playSound;
    /**
     * When horizontal or vertical is false, that move still runs but lasts only 0.001s, so the
     * block snaps instead of sliding.
     */
    private final boolean horizontal;
    private final boolean vertical;
    /**
     * The board and its game scene are reached through owner.board.
     */
    final ClearModifierListener owner;

    BlockClearListener(final ClearModifierListener parent, int actionType, int scoreStep, boolean shouldPlaySound, List pickedEntities, boolean moveHorizontally, boolean moveVertically) {
        this.owner = parent;
        this.action = actionType;
        this.index = scoreStep;
        this.playSound = shouldPlaySound;
        this.entities = pickedEntities;
        this.horizontal = moveHorizontally;
        this.vertical = moveVertically;
    }

    public void handleStart(final IModifier modifier, final IEntity entity) {
        // Hidden at start so the burst replaces the block right away.
        entity.setVisible(false);
        ParticleEffects.getInstance().showStarBurst(
                entity.getCentreX(), entity.getCentreY(),
                ((StateSprite) entity).getIndex(),
                this.owner.board.gameScene.popupLayer,
                this.owner.board.getVertexBufferObjectManager(), true);

        // Action 1 shows a bonus popup for this score step, action 2 passes the picked-list size
        // to onRoundEnd, and action 3 finishes the clear. Any other value only shows the burst.
        if (this.action == 1) {
            // The popup value comes from the score step, so later blocks in the same clear can
            // show larger bonuses.
            this.owner.board.showScorePopup(
                    entity.getX(), entity.getY(),
                    ScoreCalculator.bonusScore(this.index));
            if (this.playSound) {
                this.owner.board.gameScene.hud.showEffectSprite();
                // nextInt(3) picks index 0, 1 or 2, so only the first three combo sounds are ever
                // used.
                SoundManager.playSound(SoundManager.comboSounds[new Random().nextInt(3)]);
            }
        } else if (this.action == 2) {
            this.owner.board.gameScene.onRoundEnd(this.entities.size(), false);
        } else if (this.action == 3) {
            this.owner.board.gameScene.showPause();
        }
    }

    public void handleEnd(final IModifier modifier, final IEntity entity) {
        // Example: vertical true and horizontal false give 0.2 + 0.001 = 0.201s of movement before
        // input returns.
        float xDuration = this.horizontal ? 0.2f : 0.001f;
        float yDuration = this.vertical ? 0.2f : 0.001f;

        // Hidden blocks and blocks with rank and group both at zero stay where they are.
        for (int i = 0; i < this.owner.board.blocks.length; ++i) {
            if ((this.owner.board.blocks[i].getRank() > 0
                    || this.owner.board.blocks[i].getGroup() > 0)
                    && this.owner.board.blocks[i].isVisible()) {
                // getSpeed() is passed as the end Y of the vertical move.
                MoveYModifier moveY = new MoveYModifier(yDuration,
                        this.owner.board.blocks[i].getY(),
                        this.owner.board.blocks[i].getSpeed(),
                        EaseQuadIn.getInstance());
                // Each group step is 56 pixels, the column width also used in ShuffleListener; a
                // group of 2 shifts the block 112 pixels left.
                MoveXModifier moveX = new MoveXModifier(xDuration,
                        this.owner.board.blocks[i].getX(),
                        this.owner.board.blocks[i].getX() - 56 * this.owner
                                .board.blocks[i].getGroup());
                // The vertical move runs to completion before the horizontal one starts.
                SequenceEntityModifier moveSequence = new SequenceEntityModifier(
                        moveY, moveX);
                this.owner.board.blocks[i].registerEntityModifier(moveSequence);
            }
        }
        // The delay is registered on the cleared, already hidden block at the same moment the
        // moves start. Its length equals both move times added, so input returns only after the
        // moves have had time to finish.
        entity.registerEntityModifier(new DelayModifier(
                yDuration + xDuration, new BoardRefreshListener(this)));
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
