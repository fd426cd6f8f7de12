/*
 * Completes a wheel spin when the rotation modifier finishes. It brings back the spin button and
 * claim label and writes the tip text for the chosen reward index above the button. It shows the
 * price text only while turntablePay is unset and more than one spin is counted, then starts a
 * particle trail near the wheel. All references come in through the constructor from
 * RotateClickListener. The start callback does nothing.
 */
package com.zalvolio.popstar.dialog;

import com.zalvolio.popstar.effect.ParticleEffects;
import com.zalvolio.popstar.storage.GameConfig;
import com.zalvolio.popstar.storage.GameData;
import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier;
import com.orange.entity.sprite.AnimatedSprite;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.entity.text.Text;
import com.orange.util.modifier.IModifier;

/**
 * 旋转结束监听器：转盘停止后显示奖励结果并播放粒子轨迹效果。
 */
class RotationEndListener implements IEntityModifier.IEntityModifierListener {
    /**
     * claimLabel is shown again when the spin ends. The trail is drawn at the wheel and turned by
     * bounceAngle, not the full turn.
     */
    private final Text title;
    private final Text priceText;
    private final AnimatedSprite claimLabel;
    private final ButtonSprite button;
    /**
     * Gives access to the dialog through parent.owner, for the reward index and as the layer the
     * trail is attached to.
     */
    final RotateClickListener parent;
    private final float bounceAngle;
    private final AnimatedSprite wheel;

    RotationEndListener(final RotateClickListener parent,
                        final ButtonSprite rotateButton,
                        final AnimatedSprite claimLabel,
                        final Text result,
                        final Text priceText,
                        final AnimatedSprite wheel,
                        final float bounceAngle) {
        this.parent = parent;
        this.button = rotateButton;
        this.claimLabel = claimLabel;
        this.title = result;
        this.priceText = priceText;
        this.wheel = wheel;
        this.bounceAngle = bounceAngle;
    }

    public void handleStart(final IModifier modifier, final IEntity entity) {
    }

    /**
     * The trail starts 30 pixels left of the wheel's centre and 30 below its top edge, with the
     * wheel centre passed as its second point.
     */
    public void handleEnd(final IModifier modifier, final IEntity entity) {
        this.button.setVisible(true);
        this.claimLabel.setVisible(true);
        // rewardIndex was set by RotateClickListener before the spin began and must be a valid
        // index into GameConfig.TIP_TEXTS.
        this.title.setText(GameConfig.TIP_TEXTS[this.parent.owner.rewardIndex]);
        // Example: a button centred at y 600 puts the text centred at y 500.
        this.title.setCentrePosition(
                this.button.getCentreX(),
                this.button.getCentreY() - 100.0f);
        this.title.setVisible(true);
        // 第一次旋转或已领取后不显示
        if (!GameData.turntablePay && GameData.turntableCount > 1) {
            // The count was incremented when the spin began, so this test sees the value after
            // this spin.
            this.priceText.setVisible(true);
        }
        // 显示拖尾粒子效果
        ParticleEffects.getInstance().showTrail(
                this.wheel.getCentreX() - 30.0f,
                this.wheel.getY() + 30.0f,
                this.wheel.getCentreX(),
                this.wheel.getCentreY(),
                this.bounceAngle, this.parent.owner,
                this.parent.owner.getVertexBufferObjectManager());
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
