/*
 * Ties particle spawning to a modifier's lifetime: the particle system the modifier runs on spawns
 * from the modifier's start until its finish.
 */
package com.zalvolio.popstar.effect;

import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier.IEntityModifierListener;
import com.orange.entity.particle.SpriteParticleSystem;
import com.orange.util.modifier.IModifier;

class ParticleSpawnListener
  implements IEntityModifierListener
{
  final ParticleEffects owner;

  ParticleSpawnListener(ParticleEffects owner)
  {
    this.owner = owner;
  }

  /**
   * The entity must be a SpriteParticleSystem, or the cast throws ClassCastException.
   */
  public void handleStart(IModifier paramIModifier, IEntity paramIEntity)
  {
    ((SpriteParticleSystem)paramIEntity).setParticlesSpawnEnabled(true);
  }

  /**
   * Turning spawning off at finish makes emission last exactly as long as the modifier. Particles
   * already out are not removed here.
   */
  public void handleFinish(IModifier paramIModifier, IEntity paramIEntity)
  {
    ((SpriteParticleSystem)paramIEntity).setParticlesSpawnEnabled(false);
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
