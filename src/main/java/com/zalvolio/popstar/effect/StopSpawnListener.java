/*
 * Modifier listener that turns off new particle spawns on the entity its modifier ran on once that
 * modifier finishes; the start hook does nothing.
 */
package com.zalvolio.popstar.effect;

import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier;
import com.orange.entity.particle.SpriteParticleSystem;
import com.orange.util.modifier.IModifier;

class StopSpawnListener implements IEntityModifier.IEntityModifierListener {
    final ParticleEffects effects;

    StopSpawnListener(ParticleEffects effects) {
        this.effects = effects;
    }

    /**
     * The entity is cast without a check, so this listener fits only modifiers registered on a
     * SpriteParticleSystem; live particles still run out their life.
     */
    public void handleFinish(IModifier modifier, IEntity entity) {
        ((SpriteParticleSystem)entity).setParticlesSpawnEnabled(false);
    }

    public void handleStart(IModifier modifier, IEntity entity) {
    }

    @Override
    public void onModifierFinished(IModifier<IEntity> modifier, IEntity entity) {
        this.handleFinish(modifier, entity);
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> modifier, IEntity entity) {
        this.handleStart(modifier, entity);
    }
}
