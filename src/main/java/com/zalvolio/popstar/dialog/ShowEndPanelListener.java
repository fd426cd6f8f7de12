/*
 * Calls showEndPanel on the reward dialog when the slide-out modifier starts; the finish callback
 * does nothing.
 */
package com.zalvolio.popstar.dialog;

import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier.IEntityModifierListener;
import com.orange.util.modifier.IModifier;

/**
 * The end panel is shown when the slide starts, not when it ends, so it appears while the layer is
 * moving away.
 */
class ShowEndPanelListener implements IEntityModifierListener {
    final PackagePayCallback owner;
    ShowEndPanelListener(PackagePayCallback callback) {
        owner = callback;
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
        // The chain runs PackagePayCallback, then its PackageClaimClickListener, then that
        // listener's RewardDialogLayer.
        owner.owner.owner.showEndPanel();

    }

    @Override
    public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
    }
}
