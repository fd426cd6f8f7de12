/*
 * Listens for an entity modifier to finish, then sets claimed and pauses the game scene on the
 * object reached through its PackagePayCallback's owner.
 */
package com.zalvolio.popstar.dialog;

import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier.IEntityModifierListener;
import com.orange.util.modifier.IModifier;
import com.zalvolio.popstar.listener.GameState;

class MoveEndPauseListener implements IEntityModifierListener {
    final PackagePayCallback owner;
    MoveEndPauseListener(PackagePayCallback callback) {
        owner = callback;
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {


    }

    @Override
    public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
        // Nothing here runs at modifier start, so the game keeps its state until the modifier
        // ends.
        owner.owner.owner.claimed=true;
        owner.owner.owner.gameScene.state= GameState.PAUSE;

    }
}
