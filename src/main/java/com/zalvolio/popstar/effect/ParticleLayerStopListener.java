/*
 * A modifier listener that, once its modifier finishes, turns off particle spawning on every child
 * of the owner's bombGroup. Its start callback does nothing.
 */
package com.zalvolio.popstar.effect;

import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier.IEntityModifierListener;
import com.orange.entity.particle.SpriteParticleSystem;
import com.orange.util.modifier.IModifier;
import java.util.Iterator;

class ParticleLayerStopListener implements IEntityModifierListener
{
  final ParticleEffects owner;

  ParticleLayerStopListener(ParticleEffects owner)
  {
    this.owner = owner;
  }

  public void handleStart(IModifier paramIModifier, IEntity paramIEntity)
  {
  }

  public void handleFinish(IModifier paramIModifier, IEntity paramIEntity)
  {
    // Each child is cast to SpriteParticleSystem, so bombGroup must hold only particle systems or
    // the cast throws. Nothing is detached or disposed here: the systems just stop making new
    // particles.
    Iterator<IEntity> children = this.owner.bombGroup.getChildren().iterator();
    while (children.hasNext())
    {
      IEntity child = children.next();
      ((SpriteParticleSystem)child).setParticlesSpawnEnabled(false);
    }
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
