/*
 * Listens for an entity modifier to finish, then sets claimed and switches the game scene to PAUSE
 * on the object that owns its ExitClickListener.
 */
package com.zalvolio.popstar.dialog;

import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier.IEntityModifierListener;
import com.orange.util.modifier.IModifier;
import com.zalvolio.popstar.listener.GameState;

class PauseModifierListener implements IEntityModifierListener {
    final ExitClickListener owner;
    PauseModifierListener(ExitClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {


    }

    @Override
    public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
        // The start callback is empty, so state changes only once the modifier has run its full
        // course.
        owner.owner.claimed=true;
        owner.owner.gameScene.state= GameState.PAUSE;

    }
}
