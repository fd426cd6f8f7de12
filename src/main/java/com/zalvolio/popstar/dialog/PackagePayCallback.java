/*
 * Finishes a successful package reward by adding five of each tool to the HUD counts and saving.
 * By index, it then dismisses the panel, slides the layer out while the end panel shows, or slides
 * it out and then pauses.
 */
package com.zalvolio.popstar.dialog;

import com.orange.entity.layer.MatchLayer;
import com.orange.entity.modifier.MoveYModifier;
import com.orange.util.modifier.ease.EaseBackIn;
import com.zalvolio.popstar.effect.EffectCallback;
import com.zalvolio.popstar.storage.GameData;
import com.zalvolio.popstar.storage.SaveManager;

class PackagePayCallback implements EffectCallback {
    final PackageClaimClickListener owner;

    private final int index;
    /**
     * Only indexes 2 and 3 read layer.
     */
    private final MatchLayer layer;
    PackagePayCallback(PackageClaimClickListener levelButtonListener, int index, MatchLayer layer) {
        owner = levelButtonListener;
         this.index = index;
         this.layer = layer;
    }

    @Override
    public void execute() {
        // All three counts rise by 5 whatever the index is. Any index other than 1 to 3 only
        // adds counts and saves.
        owner.owner.gameScene.hud.updateToolCounts(new int[]{5,5,5});
        // Passing false for the second flag leaves the stored DATE unchanged.
        SaveManager.save(GameData.hasSavedGame,false);
        // The three checks are independent, but an index can match at most one of them.
        if(index==1){
            owner.owner.gameScene.dismissPanel();
        }
        if(index==2){
            // Moves the layer from y 0 to 1000 over 0.5 seconds, using a back-in ease.
            MoveYModifier moveYModifier = new MoveYModifier(0.5f, 0, 1000, new ShowEndPanelListener(this), EaseBackIn.getInstance());
            layer.registerEntityModifier(moveYModifier);
        }
        if(index==3){
            // Same slide as index 2; only the listener differs, with MoveEndPauseListener taking
            // the place of ShowEndPanelListener.
            MoveYModifier moveYModifier = new MoveYModifier(0.5f, 0, 1000, new MoveEndPauseListener(this), EaseBackIn.getInstance());
            layer.registerEntityModifier(moveYModifier);
        }

    }

}
