/*
 * A modifier listener that, once its modifier finishes, removes one particle system and its group
 * from the scene and disposes both. It then has the owning ParticleEffects spawn a comet. Every
 * value needed at finish time is captured at construction, so one listener carries all the state
 * for one such hand-off. Its start callback does nothing.
 */
package com.zalvolio.popstar.effect;

import com.orange.entity.IEntity;
import com.orange.entity.group.EntityGroup;
import com.orange.entity.layer.Layer;
import com.orange.entity.modifier.IEntityModifier.IEntityModifierListener;
import com.orange.entity.particle.SpriteParticleSystem;
import com.orange.opengl.vbo.VertexBufferObjectManager;
import com.orange.util.modifier.IModifier;

class ParticleRemoveListener implements IEntityModifierListener
{
  final ParticleEffects owner;
  /**
   * Detached and disposed on finish, so this instance must not be used again after the modifier
   * ends.
   */
  private final SpriteParticleSystem particles;
  private final EntityGroup group;
  /**
   * The layer, depth and buffer manager are not used by the listener itself. They are only passed
   * on to spawnComet.
   */
  private final Layer layer;
  private final int depth;
  private final VertexBufferObjectManager bufferManager;

  ParticleRemoveListener(ParticleEffects owner, SpriteParticleSystem particles, EntityGroup group, Layer layer, int depth, VertexBufferObjectManager bufferManager)
  {
    this.owner = owner;
    this.particles = particles;
    this.group = group;
    this.layer = layer;
    this.depth = depth;
    this.bufferManager = bufferManager;
  }

  public void handleStart(IModifier paramIModifier, IEntity paramIEntity)
  {
  }

  public void handleFinish(IModifier paramIModifier, IEntity paramIEntity)
  {
    // Both are detached before being disposed, so nothing disposed stays in the scene graph.
    // spawnComet then gets the layer, depth and buffer manager given at construction.
    this.particles.detachSelf();
    this.group.detachSelf();
    this.particles.dispose();
    this.group.dispose();
    this.owner.spawnComet(this.layer, this.depth, this.bufferManager);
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
