/*
 * A modifier listener that, once its modifier finishes, stops spawning on the particle system the
 * modifier ran on. It then clears the owner's trail system, emitter and layer fields. Its start
 * callback does nothing.
 */
package com.zalvolio.popstar.effect;

import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier.IEntityModifierListener;
import com.orange.entity.particle.SpriteParticleSystem;
import com.orange.util.modifier.IModifier;

class ParticleResetListener
  implements IEntityModifierListener
{
  final ParticleEffects owner;

  ParticleResetListener(ParticleEffects owner)
  {
    this.owner = owner;
  }

  public void handleStart(IModifier paramIModifier, IEntity paramIEntity)
  {
  }

  /**
   * The entity must be a SpriteParticleSystem, or the cast throws. It is only stopped, not
   * detached or disposed, so clearing the owner's fields does not take it out of the scene.
   */
  public void handleFinish(IModifier paramIModifier, IEntity paramIEntity)
  {
    ((SpriteParticleSystem)paramIEntity).setParticlesSpawnEnabled(false);
    this.owner.trailSystem = null;
    this.owner.trailEmitter = null;
    this.owner.trailLayer = null;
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
