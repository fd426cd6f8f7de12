/*
 * Runs the callback at once when rewards are unlocked; otherwise starts a payment priced by the
 * key.
 */
package com.zalvolio.popstar.effect;

import com.zalvolio.popstar.storage.GameData;
import com.dalvorio.Utils.PaymentFacade;

public class RewardHelper {
    private static String[] prices = {"5", "10", "5", "5", "5", "5", "12", "0.1"};

    public static void requestReward(String key, EffectCallback callback) {
        if (GameData.rewardsUnlocked) {
            callback.execute();
        } else {
            // Key "3" reads prices[2]; keys must parse to 1 through 8.
            int index = Integer.valueOf(key) - 1;
            PaymentFacade.pay(key, prices[index], new RewardCallback(callback));
        }
    }
}
