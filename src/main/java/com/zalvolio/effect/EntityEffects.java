/*
 * Builds looping animations on engine entities by chaining timed modifiers into a
 * SequenceEntityModifier and wrapping it in a LoopEntityModifier, so each effect repeats. The step
 * and share effects rely on listener classes in this package. When a timed stage starts or
 * finishes, those listeners jump an entity or a helper sprite to fixed offsets from a start point.
 * The pulse effect uses only scale tweens. Every method registers its loop on the entity right
 * away and returns.
 */
package com.zalvolio.effect;

import com.orange.entity.Entity;
import com.orange.entity.layer.Layer;
import com.orange.entity.modifier.DelayModifier;
import com.orange.entity.modifier.LoopEntityModifier;
import com.orange.entity.modifier.MoveModifier;
import com.orange.entity.modifier.ParallelEntityModifier;
import com.orange.entity.modifier.RotationModifier;
import com.orange.entity.modifier.ScaleModifier;
import com.orange.entity.modifier.SequenceEntityModifier;
import com.orange.entity.sprite.AnimatedSprite;
import com.orange.util.modifier.ease.EaseStrongIn;

/**
 * 实体效果
 */
public class EntityEffects {

    /**
     * Each cycle lasts 0.7 s: three 0.1 s stages whose listeners jump the entity, then a 0.4 s gap
     * while it is hidden. With start (100, 200) the entity shows at (100, 200), jumps to (140,
     * 250), then to (180, 200), and is hidden when the third stage ends.
     */
    public static void playStepSequence(Entity entity, float startX, float startY) {
        DelayModifier delayModifier1 = new DelayModifier(.1f, new PositionListener(startX, startY));
        DelayModifier delayModifier2 = new DelayModifier(.1f, new StepMoveListener(startX, startY));
        DelayModifier delayModifier3 = new DelayModifier(.1f, new StepHideListener(startX, startY));
        // This stage has no listener, so the entity stays hidden until the loop restarts and
        // PositionListener makes it visible again.
        DelayModifier delayModifier4 = new DelayModifier(.4f);
        SequenceEntityModifier sequenceEntityModifier = new SequenceEntityModifier(
                delayModifier1, delayModifier2, delayModifier3,
                delayModifier4);
        entity.registerEntityModifier(new LoopEntityModifier(sequenceEntityModifier));
    }

    /**
     * Scales from the start pair to the end pair over 0.8 s and back over another 0.8 s, a 1.6 s
     * cycle. With 1.0 and 1.2 the entity grows by a fifth and is back at its own size at each loop
     * start.
     */
    public static void playPulse(final Entity entity, final float startScaleX, final float startScaleY, final float endScaleX, final float endScaleY) {
        final ScaleModifier scaleModifier1 = new ScaleModifier(.8f, startScaleX, endScaleX, startScaleY, endScaleY);
        final ScaleModifier scaleModifier2 = new ScaleModifier(.8f, endScaleX, startScaleX, endScaleY, startScaleY);
        final SequenceEntityModifier sequenceEntityModifier = new SequenceEntityModifier(scaleModifier1, scaleModifier2);
        entity.registerEntityModifier(new LoopEntityModifier(sequenceEntityModifier));

    }

	/**
	 * Position and scale are read once here, so every cycle returns to where the entity was at the
	 * call. Moving the entity later does not shift the loop.
	 */
	public static void playShareIcon(final Entity entity, final Layer layer) {

        final float startX = entity.getX();
        final float startY = entity.getY();
        final float startScaleX = entity.getScaleX();
        final float startScaleY = entity.getScaleY();

        // Each call creates and attaches its own hidden helper sprite. The three rotation
        // listeners below share it and decide when it shows and where.
        final AnimatedSprite sprite = new AnimatedSprite(0, 0, "icon_starshare", layer.getVertexBufferObjectManager());
        layer.attachChild(sprite);
        sprite.setVisible(false);

        // In the first stage, over 0.2 s the entity stretches vertically by 0.3 and moves 30 units
        // on y while x stays fixed. Both tweens use the same ease and duration, so they end
        // together.
        final ScaleModifier scaleModifier1 = new ScaleModifier(.2f, startScaleX, startScaleX, startScaleY, startScaleY + .3f, EaseStrongIn.getInstance());
        final MoveModifier moveModifier1 = new MoveModifier(.2f, startX, startX, startY, startY - 30, EaseStrongIn.getInstance());
        final ParallelEntityModifier parallelEntityModifier1 = new ParallelEntityModifier(scaleModifier1, moveModifier1);

        // A wobble of three 0.1 s rotations, 0→15→−15→0. Each one moves the helper sprite as it
        // starts, and the last one hides the sprite when it finishes.
        final RotationModifier rotationModifier1 = new RotationModifier(.1f, 0, 15, new ShareSpriteShowListener(sprite, startX, startY));
        final RotationModifier rotationModifier2 = new RotationModifier(.1f, 15, -15, new ShareSpriteMoveListener(sprite, startX, startY));
        final RotationModifier rotationModifier3 = new RotationModifier(.1f, -15, 0, new ShareSpriteHideListener(sprite, startX, startY));

        // Mirrors the first stage, undoing the stretch and the 30-unit shift, so the 0.8 s cycle
        // ends where it began.
        final ScaleModifier scaleModifier2 = new ScaleModifier(.2f, startScaleX, startScaleX, startScaleY + .3f, startScaleY, EaseStrongIn.getInstance());
        final MoveModifier moveModifier2 = new MoveModifier(.2f, startX, startX, startY - 30, startY, EaseStrongIn.getInstance());
        final ParallelEntityModifier parallelEntityModifier2 = new ParallelEntityModifier(scaleModifier2, moveModifier2);

        final SequenceEntityModifier sequenceEntityModifier = new SequenceEntityModifier(
                parallelEntityModifier1, new DelayModifier(.1f), rotationModifier1, rotationModifier2, rotationModifier3, parallelEntityModifier2);
        entity.registerEntityModifier(new LoopEntityModifier(sequenceEntityModifier));

    }

}
