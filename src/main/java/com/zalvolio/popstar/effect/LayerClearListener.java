/*
 * A modifier listener that takes down the owner's ring effect once its modifier finishes. It
 * detaches the ring layer and everything on it, then clears the owner's ring layer, emitter and
 * system fields. Its start callback does nothing.
 */
package com.zalvolio.popstar.effect;

import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier.IEntityModifierListener;
import com.orange.util.modifier.IModifier;

class LayerClearListener
  implements IEntityModifierListener
{
  final ParticleEffects owner;

  LayerClearListener(ParticleEffects owner)
  {
    this.owner = owner;
  }

  public void handleStart(IModifier paramIModifier, IEntity paramIEntity)
  {
  }

  public void handleFinish(IModifier paramIModifier, IEntity paramIEntity)
  {
    // The owner's ringLayer must still be set when finish fires, because it is used here before it
    // is cleared.
    this.owner.ringLayer.detachChildren();
    this.owner.ringLayer.detachSelf();
    this.owner.ringLayer = null;
    this.owner.ringEmitter = null;
    this.owner.ringSystem = null;
  }

  @Override
  public void onModifierFinished(IModifier<IEntity> paramIModifier, IEntity paramIEntity)
  {
    handleFinish(paramIModifier, paramIEntity);
  }

  @Override
  public void onModifierStarted(IModifier<IEntity> paramIModifier, IEntity paramIEntity)
  {
    handleStart(paramIModifier, paramIEntity);
  }
}
