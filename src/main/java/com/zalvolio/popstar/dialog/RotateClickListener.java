/*
 * Runs the reward wheel's spin button as a two-step control keyed on the dialog's animating flag.
 * The first click picks the reward index and hides the button and spin label. It then spins the
 * wheel over 4 seconds to an angle derived from that index, and RotationEndListener restores the
 * button and shows the result. Later clicks request reward "7" through TurntablePayCallback when
 * at least two spins are counted and turntablePay is unset; otherwise they grant the reward
 * directly. Each spin increments GameData.turntableCount and saves it.
 */
package com.zalvolio.popstar.dialog;

import com.zalvolio.popstar.effect.RewardHelper;
import com.zalvolio.popstar.storage.GameData;
import com.zalvolio.popstar.storage.SaveManager;
import com.orange.entity.modifier.RotationModifier;
import com.orange.entity.sprite.AnimatedSprite;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.entity.text.Text;
import com.orange.util.modifier.ease.EaseQuadInOut;

/**
 * 奖励转盘旋转按钮点击监听器。
 * 首次点击开始旋转动画（4秒），之后的点击请求奖励或直接发奖。
 */
class RotateClickListener implements ButtonSprite.OnClickListener {
    private final Text rewardText;
    private final AnimatedSprite spinLabel;
    private final AnimatedSprite wheel;
    private final AnimatedSprite claimLabel;
    private final Text priceText;
    private final ButtonSprite button;
    final RewardDialogLayer owner;

    RotateClickListener(final RewardDialogLayer parent,
                        final ButtonSprite rotateButton,
                        final AnimatedSprite spinLabel,
                        final AnimatedSprite wheel,
                        final AnimatedSprite claimLabel,
                        final Text resultText,
                        final Text priceText) {
        this.owner = parent;
        this.button = rotateButton;
        this.spinLabel = spinLabel;
        this.wheel = wheel;
        this.claimLabel = claimLabel;
        this.rewardText = resultText;
        this.priceText = priceText;
    }

    @Override
    public void onClick(final ButtonSprite buttonSprite, final float touchX,
                        final float touchY) {
        // Nothing in this class clears animating, so once a spin starts, every later click takes
        // this branch.
        if (this.owner.animating) {
            // 旋转次数达到 2 且尚未领取时，先请求奖励
            if (GameData.turntableCount >= 2 && !GameData.turntablePay) {
                RewardHelper.requestReward("7", new TurntablePayCallback(this, this.button));
            } else {
                this.owner.grantReward();
            }
        } else {
            this.owner.animating = true;
            this.button.setVisible(false);
            this.spinLabel.setVisible(false);
            // 第一次旋转固定为第 0 项，之后随机
            if (GameData.turntableCount == 1) {
                // Index 0 is used only while the stored count is exactly 1, read before the
                // increment below; any other count rolls a random type.
                this.owner.rewardIndex = 0;
            } else {
                this.owner.rewardIndex = this.owner.rollRewardType();
            }
            final float target = 720.0f + this.owner.randomOffset(this.owner.rewardIndex);
            // Example: an offset of 100 gives 820, which is kept. An offset of -300 gives 420,
            // which is below 500, so another full turn makes it 780.
            final float finalAngle = (target < 500.0f) ? (target + 360.0f) : target;
            // 计算回弹角度
            final float remainder = finalAngle % 45.0f;
            // This is the signed distance to the nearest multiple of 45. For 820, 820 % 45 = 10,
            // so it is 10. For 800, the remainder is 35, which is above 22.5, so it becomes -(45 -
            // 35) = -10.
            float bounceAngle;
            if (remainder > 22.5) {
                bounceAngle = -(45.0f - remainder);
            } else {
                bounceAngle = remainder;
            }
            // The wheel always turns from 0 to finalAngle; bounceAngle is not applied to the wheel
            // here and only reaches the end listener.
            final RotationModifier spinModifier = new RotationModifier(
                    4.0f, 0.0f, finalAngle,
                    new RotationEndListener(this, this.button, this.claimLabel,
                            this.rewardText, this.priceText, this.wheel, bounceAngle),
                    EaseQuadInOut.getInstance());
            this.wheel.registerEntityModifier(spinModifier);
            // Raised and saved when the spin starts, so RotationEndListener reads the already
            // incremented count.
            ++GameData.turntableCount; // 增加旋转次数计数
            SaveManager.save(GameData.hasSavedGame, false);
        }
    }
}
