/*
 * Payment result callback that runs the wrapped EffectCallback only when status is 1 and a
 * callback was given.
 */
package com.zalvolio.popstar.effect;

import com.dalvorio.Utils.PayCallback;

class RewardCallback implements PayCallback {
    private final EffectCallback target;

    RewardCallback(EffectCallback callback) {
        target = callback;
    }

    @Override
    public void onPayResult(int status, String msg) {
        if (status == 1 && target != null) {
            target.execute();
        }
    }
}
