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
     * In RotateClickListener's call, spinner receives its pointer sprite and pointer receives its
     * rotator. angle is the bounce angle, not the full turn.
     */
    private final Text title;
    private final Text hint;
    private final AnimatedSprite spinner;
    private final ButtonSprite button;
    final RotateClickListener parent;
    private final float angle;
    private final AnimatedSprite pointer;

    RotationEndListener(final RotateClickListener parent,
                        final ButtonSprite rotateButton,
                        final AnimatedSprite rotatingDial,
                        final Text result,
                        final Text tipText,
                        final AnimatedSprite indicator,
                        final float finalAngle) {
        this.parent = parent;
        this.button = rotateButton;
        this.spinner = rotatingDial;
        this.title = result;
        this.hint = tipText;
        this.pointer = indicator;
        this.angle = finalAngle;
    }

    public void handleStart(final IModifier modifier, final IEntity entity) {
    }

    public void handleEnd(final IModifier modifier, final IEntity entity) {
        this.button.setVisible(true);
        this.spinner.setVisible(true);
        // rewardIndex must be a valid index into TIP_TEXTS.
        this.title.setText(GameConfig.TIP_TEXTS[this.parent.owner.rewardIndex]);
        this.title.setCentrePosition(
                this.button.getCentreX(),
                this.button.getCentreY() - 100.0f);
        this.title.setVisible(true);
        // 第一次旋转或已领取后不显示
        if (!GameData.turntablePay && GameData.turntableCount > 1) {
            this.hint.setVisible(true);
        }
        // 显示拖尾粒子效果
        ParticleEffects.getInstance().showTrail(
                this.pointer.getCentreX() - 30.0f,
                this.pointer.getY() + 30.0f,
                this.pointer.getCentreX(),
                this.pointer.getCentreY(),
                this.angle, this.parent.owner,
                this.parent.owner.getVertexBufferObjectManager());
    }

    @Override
    public void onModifierStarted(final IModifier<IEntity> modifier, final IEntity o) {
        this.handleStart(modifier, (IEntity) o);
    }

    @Override
    public void onModifierFinished(final IModifier<IEntity> modifier, final IEntity o) {
        this.handleEnd(modifier, (IEntity) o);
    }
}
