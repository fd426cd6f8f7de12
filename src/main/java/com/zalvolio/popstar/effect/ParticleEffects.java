/*
 * Plays one-shot particle effects through a single, lazily created instance. Each show method
 * builds its particle system on first use through a private init method and attaches it to the
 * layer passed in. Later calls reuse that system and only move the emitter or group, then
 * re-enable spawning. Stops and clean-up are timed with DelayModifier objects whose listeners are
 * given this instance. spawnComet instead builds a new system on every call, and reset drops the
 * shared instance.
 */
package com.zalvolio.popstar.effect;

import com.orange.entity.IEntity;
import com.orange.entity.group.EntityGroup;
import com.orange.entity.layer.Layer;
import com.orange.entity.layer.MatchLayer;
import com.orange.entity.modifier.DelayModifier;
import com.orange.entity.modifier.MoveByModifier;
import com.orange.entity.modifier.ParallelEntityModifier;
import com.orange.entity.modifier.RotationAtModifier;
import com.orange.entity.modifier.ScaleAtModifier;
import com.orange.entity.particle.SpriteParticleSystem;
import com.orange.entity.particle.emitter.CircleOutlineParticleEmitter;
import com.orange.entity.particle.emitter.PointParticleEmitter;
import com.orange.entity.particle.emitter.RectangleParticleEmitter;
import com.orange.entity.particle.initializer.AccelerationParticleInitializer;
import com.orange.entity.particle.initializer.ColorParticleInitializer;
import com.orange.entity.particle.initializer.GravityParticleInitializer;
import com.orange.entity.particle.initializer.ScaleParticleInitializer;
import com.orange.entity.particle.initializer.VelocityParticleInitializer;
import com.orange.entity.particle.modifier.AlphaParticleModifier;
import com.orange.entity.particle.modifier.ColorParticleModifier;
import com.orange.entity.particle.modifier.ExpireParticleInitializer;
import com.orange.entity.particle.modifier.RotationParticleModifier;
import com.orange.entity.particle.modifier.ScaleParticleModifier;
import com.orange.entity.scene.Scene;
import com.orange.opengl.vbo.VertexBufferObjectManager;
import com.orange.res.RegionRes;
import com.orange.util.color.Color;
import com.orange.util.modifier.ease.EaseQuadIn;

public class ParticleEffects {
    private static ParticleEffects instance = null;
    private Color colorGreen = new Color(0.38f, 0.86f, 0.45f, 1);
    private Color colorYellow = new Color(0.93f, 0.74f, 0.22f, 1);
    private Color colorRed = new Color(0.95f, 0.47f, 0.47f, 1);
    private Color colorPurple = new Color(0.8f, 0.65f, 0.89f, 1);
    private Color colorBlue = new Color(0.25f, 0.75f, 0.95f, 1);
    /**
     * Indexed by showStarBurst's index: 0 is colorPurple, 1 colorGreen, 2 colorYellow, 3 colorRed
     * and 4 colorBlue; any other index throws ArrayIndexOutOfBoundsException.
     */
    private Color[] palette = {colorPurple, colorGreen, colorYellow, colorRed, colorBlue};

    /**
     * The colour initializer now on starSystem, kept so showStarBurst can remove it before adding
     * the next one, leaving one colour initializer at a time.
     */
    private ColorParticleInitializer colorInitializer = null;
    private SpriteParticleSystem starSystem = null;
    private PointParticleEmitter starEmitter = null;

    /**
     * Holds the four bomb systems; the whole group is moved because they share one emitter at its
     * origin.
     */
    EntityGroup bombGroup = null;

    SpriteParticleSystem rainbowSystem = null;

    MatchLayer ringLayer = null;
    CircleOutlineParticleEmitter ringEmitter = null;
    SpriteParticleSystem ringSystem = null;

    SpriteParticleSystem trailSystem = null;
    PointParticleEmitter trailEmitter = null;
    MatchLayer trailLayer = null;

    private ParticleEffects() {

    }

    /**
     * The first call, and the first call after reset, creates the instance; every other call
     * returns that same one.
     */
    public static ParticleEffects getInstance() {
        if (instance == null) {
            instance = new ParticleEffects();
        }

        return instance;
    }

    /**
     * The emitter starts at 0,0 and showStarBurst places it. The system spawns 100 to 200
     * particles a second, with at most 200 alive.
     */
    private void initStarBurst(float x, float y, int index, Layer target, VertexBufferObjectManager vertex) {
        starEmitter = new PointParticleEmitter(0, 0);
        colorInitializer = new ColorParticleInitializer(palette[index]);
        starSystem = new SpriteParticleSystem(starEmitter, 100, 200, 200, RegionRes.getRegion("star"), vertex);
        starSystem.addParticleInitializer(colorInitializer);
        // Start speeds are drawn per particle: x from -300 to 300, y from -400 to 100.
        starSystem.addParticleInitializer(new VelocityParticleInitializer(-300, 300, -400, 100));
        // y acceleration of 300 to 700 keeps raising y speed; a particle starting at -400 with 500
        // reaches 100 after 1 s.
        starSystem.addParticleInitializer(new AccelerationParticleInitializer(-400, 400, 300, 700));
        starSystem.addParticleInitializer(new ExpireParticleInitializer(0.7f, 1f));
        starSystem.addParticleInitializer(new ScaleParticleInitializer(0.4f, 1f));
        starSystem.addParticleInitializer(new GravityParticleInitializer());
        // Spins from 0 to 360 degrees over the first second of each particle's life, easing in.
        starSystem.addParticleModifier(new RotationParticleModifier(0, 1, 0, 360, EaseQuadIn.getInstance()));
        target.attachChild(starSystem);
    }

    /**
     * The sound plays only here, so it is heard when the rainbow is built and not on later
     * showRainbow calls, until reset clears rainbowSystem.
     */
    private void initRainbow(Layer target, VertexBufferObjectManager vertex) {
        SoundManager.playSound("Props_Rainbow.mp3");

        // The band is the layer's full width and 10 tall, centred horizontally and 200 off the
        // layer's centre in y.
        RectangleParticleEmitter emitter = new RectangleParticleEmitter(target.getCentreX(), target.getCentreY() - 200, target.getWidth(), 10);
        rainbowSystem = new SpriteParticleSystem(emitter, 800, 800, 800, RegionRes.getRegion("star01"), vertex);

        Color yellow = new Color(1.0f, 0.9f, 0.3f, 1);
        rainbowSystem.addParticleInitializer(new ColorParticleInitializer(yellow));
        rainbowSystem.addParticleInitializer(new VelocityParticleInitializer(0, 0, 0, 300));
        rainbowSystem.addParticleInitializer(new ExpireParticleInitializer(0.8f, 1.2f));
        rainbowSystem.addParticleInitializer(new AccelerationParticleInitializer(-50, 50, -310, 800));

        rainbowSystem.addParticleModifier(new AlphaParticleModifier(0.0f, 0.2f, 0, 1));
        rainbowSystem.addParticleModifier(new ScaleParticleModifier(0.0f, 1.2f, 1f, 0.3f, EaseQuadIn.getInstance()));
        // The two colour windows run back to back and override the yellow initializer from time 0.
        // RGB goes from 1,1,1 to 0.87,0.7,0.86 by 0.4 s, then to 1,0.9,0.3 by 0.8 s, and holds
        // there for particles living up to 1.2 s.
        rainbowSystem.addParticleModifier(new ColorParticleModifier(0, 0.4f, 1.0f, 0.87f, 1.0f, 0.7f, 1.0f, 0.86f));
        rainbowSystem.addParticleModifier(new ColorParticleModifier(0.4f, 0.8f, 0.87f, 1.0f, 0.7f, 0.9f, 0.86f, 0.3f, EaseQuadIn.getInstance()));

        target.attachChild(rainbowSystem);
    }

    /**
     * Four systems share one point emitter and differ only in start speed and spin range. Three
     * spawn 100 particles a second and one spawns 75, each with at most 20 alive.
     */
    private void initBomb(float x, float y, Layer target, VertexBufferObjectManager vertex) {
        PointParticleEmitter emitter = new PointParticleEmitter(0, 0);
        SpriteParticleSystem particle_0 = new SpriteParticleSystem(emitter, 100, 100, 20, RegionRes.getRegion("star01"), vertex);
        SpriteParticleSystem particle_1 = new SpriteParticleSystem(emitter, 100, 100, 20, RegionRes.getRegion("star01"), vertex);
        SpriteParticleSystem particle_2 = new SpriteParticleSystem(emitter, 100, 100, 20, RegionRes.getRegion("star01"), vertex);
        SpriteParticleSystem particle_3 = new SpriteParticleSystem(emitter, 75, 75, 20, RegionRes.getRegion("star01"), vertex);
        Color yellow = new Color(1.0f, 0.9f, 0.3f, 1);

        particle_0.addParticleInitializer(new ColorParticleInitializer(yellow));
        // x from 100 to 300 sends this system toward +x, and particle_1 mirrors it toward -x;
        // particle_2 and particle_3 take the two y sides.
        particle_0.addParticleInitializer(new VelocityParticleInitializer(100, 300, -200, 200));
        particle_0.addParticleInitializer(new ExpireParticleInitializer(0.6f, 1f));
        particle_0.addParticleModifier(new RotationParticleModifier(0, 1, 0, 270, EaseQuadIn.getInstance()));
        // Grows from 0.2 to 0.8 by 0.3 s, holds, then shrinks from 0.8 to 0.6 between 0.8 and 1.2
        // s. With lifetimes of 0.6 to 1 s, a particle dying at 0.9 s is only a quarter of the way
        // through the shrink.
        particle_0.addParticleModifier(new ScaleParticleModifier(0.0f, 0.3f, 0.2f, 0.8f, EaseQuadIn.getInstance()));
        particle_0.addParticleModifier(new ScaleParticleModifier(0.8f, 1.2f, 0.8f, 0.6f, EaseQuadIn.getInstance()));
        particle_0.addParticleModifier(new AlphaParticleModifier(0.5f, 1.2f, 1, 0.2f, EaseQuadIn.getInstance()));

        particle_1.addParticleInitializer(new ColorParticleInitializer(yellow));
        particle_1.addParticleInitializer(new VelocityParticleInitializer(-300, -100, -200, 200));
        particle_1.addParticleInitializer(new ExpireParticleInitializer(0.6f, 1f));
        particle_1.addParticleModifier(new RotationParticleModifier(0, 1, 0, 270, EaseQuadIn.getInstance()));
        particle_1.addParticleModifier(new ScaleParticleModifier(0.0f, 0.3f, 0.2f, 0.8f, EaseQuadIn.getInstance()));
        particle_1.addParticleModifier(new ScaleParticleModifier(0.8f, 1.2f, 0.8f, 0.6f, EaseQuadIn.getInstance()));
        particle_1.addParticleModifier(new AlphaParticleModifier(0.5f, 1.2f, 1, 0.2f, EaseQuadIn.getInstance()));

        particle_2.addParticleInitializer(new ColorParticleInitializer(yellow));
        particle_2.addParticleInitializer(new VelocityParticleInitializer(-100, 100, -200, -100));
        particle_2.addParticleInitializer(new ExpireParticleInitializer(0.6f, 1f));
        particle_2.addParticleModifier(new RotationParticleModifier(0, 1, 0, 150, EaseQuadIn.getInstance()));
        particle_2.addParticleModifier(new ScaleParticleModifier(0.0f, 0.3f, 0.2f, 0.8f, EaseQuadIn.getInstance()));
        particle_2.addParticleModifier(new ScaleParticleModifier(0.8f, 1.2f, 0.8f, 0.6f, EaseQuadIn.getInstance()));
        particle_2.addParticleModifier(new AlphaParticleModifier(0.5f, 1.2f, 1, 0.2f, EaseQuadIn.getInstance()));

        particle_3.addParticleInitializer(new ColorParticleInitializer(yellow));
        particle_3.addParticleInitializer(new VelocityParticleInitializer(-100, 100, 100, 200));
        particle_3.addParticleInitializer(new ExpireParticleInitializer(0.6f, 1f));
        particle_3.addParticleModifier(new RotationParticleModifier(0, 1, 0, 100, EaseQuadIn.getInstance()));
        particle_3.addParticleModifier(new ScaleParticleModifier(0.0f, 0.3f, 0.2f, 0.8f, EaseQuadIn.getInstance()));
        particle_3.addParticleModifier(new ScaleParticleModifier(0.8f, 1.2f, 0.8f, 0.6f, EaseQuadIn.getInstance()));
        particle_3.addParticleModifier(new AlphaParticleModifier(0.5f, 1.2f, 1, 0.2f, EaseQuadIn.getInstance()));

        // Built on the target's scene and attached after its four children, so the burst is a
        // single child of target.
        bombGroup = new EntityGroup(target.getScene());
        bombGroup.attachChild(particle_0);
        bombGroup.attachChild(particle_1);
        bombGroup.attachChild(particle_2);
        bombGroup.attachChild(particle_3);
        target.attachChild(bombGroup);
    }

    /**
     * The circle of radius 100 is centred at x-30, y-30 from the first call only; later showRing
     * calls leave this emitter where it is.
     */
    private void initRing(float x, float y, Layer target, VertexBufferObjectManager vertex) {
        ringLayer = new MatchLayer(target.getScene());
        ringEmitter = new CircleOutlineParticleEmitter(x - 30, y - 30, 100);
        ringSystem = new SpriteParticleSystem(ringEmitter, 200, 200, 200, RegionRes.getRegion("star01"), vertex);
        Color yellow = new Color(1.0f, 0.9f, 0.3f, 1);
        ringSystem.addParticleInitializer(new ExpireParticleInitializer(1f));
        ringSystem.addParticleInitializer(new ScaleParticleInitializer(1.5f));
        ringSystem.addParticleInitializer(new ColorParticleInitializer(yellow));
        // Over 0 to 0.8 s red stays 1, green goes from 1 to 0.9 and blue from 1 to 0.5, replacing
        // the yellow set at spawn.
        ringSystem.addParticleModifier(new ColorParticleModifier(0, 0.8f, 1.0f, 1, 1.0f, 0.9f, 1.0f, 0.5f));
        ringSystem.addParticleModifier(new ScaleParticleModifier(0, 1f, 1.5f, 2f));
        ringLayer.attachChild(ringSystem);
        target.attachChild(ringLayer);
    }

    /**
     * The trail is built inside its own layer so showTrail can rotate that layer without touching
     * target; the emitter starts at 0,0.
     */
    private void initTrail(float x, float y, Layer target, VertexBufferObjectManager vertex) {
        trailLayer = new MatchLayer(target.getScene());
        trailEmitter = new PointParticleEmitter(0, 0);
        trailSystem = new SpriteParticleSystem(trailEmitter, 200, 200, 200, RegionRes.getRegion("star01"), vertex);
        // Start speed x runs from -150 to 60 and y from -100 to 40, and acceleration is at most 0
        // on both axes, so drift builds toward negative x and y.
        trailSystem.addParticleInitializer(new VelocityParticleInitializer(-150, 60, -100, 40));
        trailSystem.addParticleInitializer(new AccelerationParticleInitializer(-200, 0, -150, 0));
        trailSystem.addParticleInitializer(new ExpireParticleInitializer(0.7f, 1f));
        trailSystem.addParticleInitializer(new ScaleParticleInitializer(0.4f, 1f));
        trailSystem.addParticleInitializer(new GravityParticleInitializer());
        trailSystem.addParticleModifier(new RotationParticleModifier(0, 1, 0, 360, EaseQuadIn.getInstance()));
        trailLayer.attachChild(trailSystem);
        target.attachChild(trailLayer);
    }

    /**
     * Moves the emitter to x,y, turns the trail layer by rotation degrees about px,py and enables
     * spawning; after 0.2 s the delay reports to ParticleResetListener. Only the first call's
     * target and vertex are used.
     */
    public void showTrail(float x, float y, float px, float py, float rotation, Layer target, VertexBufferObjectManager vertex) {
        if (trailSystem == null || trailEmitter == null || trailLayer == null) {
            initTrail(x, y, target, vertex);
        }
        trailEmitter.setCenter(x, y);
        trailLayer.setRotationCenter(px, py);
        trailLayer.setRotation(rotation);

        trailSystem.setParticlesSpawnEnabled(true);
        DelayModifier modifier = new DelayModifier(0.2f, new ParticleResetListener(this));
        trailSystem.registerEntityModifier(modifier);
    }

    /**
     * index must be 0 to 4; the pop sound plays on every call.
     */
    public void showStarBurst(float x, float y, int index, Layer target, VertexBufferObjectManager vertex, boolean shortBurst) {
        if (starSystem == null || starEmitter == null) {
            initStarBurst(x, y, index, target, vertex);
        }
        SoundManager.playSound("pop.mp3");
        starEmitter.setCenter(x, y);
        // Initializers apply at spawn, so swapping the colour changes only new particles;
        // particles already flying keep the old colour.
        starSystem.removeParticleInitializer(colorInitializer);
        colorInitializer = new ColorParticleInitializer(palette[index]);
        starSystem.addParticleInitializer(colorInitializer);

        starSystem.setParticlesSpawnEnabled(true);
        // With shortBurst set, spawning turns off after 0.04 s, giving a short burst. Otherwise it
        // stays on until stopped elsewhere.
        if (shortBurst) {
            DelayModifier modifier = new DelayModifier(0.04f, new StopSpawnListener(this));
            starSystem.registerEntityModifier(modifier);
        }
    }

    /**
     * Moves the group to x,y and turns spawning on in every child; after 0.2 s the group's delay
     * reports to ParticleLayerStopListener. Each child is cast, so bombGroup must hold only
     * SpriteParticleSystem children.
     */
    public void showBomb(float x, float y, Layer target, VertexBufferObjectManager vertex) {
        if (bombGroup == null) {
            initBomb(x, y, target, vertex);
        }
        SoundManager.playSound("Props_Bomb.mp3");
        bombGroup.setPosition(x, y);

        for (IEntity child : bombGroup.getChildren()) {
            ((SpriteParticleSystem) child).setParticlesSpawnEnabled(true);
        }

        DelayModifier modifier = new DelayModifier(0.2f, new ParticleLayerStopListener(this));
        bombGroup.registerEntityModifier(modifier);
    }

    /**
     * Builds a new comet system and group on every call. When the move ends it hands both, with
     * target, depth and vertex, to ParticleRemoveListener.
     */
    public void spawnComet(final Layer target, int depth, final VertexBufferObjectManager vertex) {
        PointParticleEmitter emitter = new PointParticleEmitter(0, 0);
        final SpriteParticleSystem comet = new SpriteParticleSystem(emitter, 8, 20, 20, RegionRes.getRegion("Comet"), vertex);

        float dt = (float)(Math.random() * 3.0 + 1.0);
        float startX = (float)(Math.random() * 640.0);
        float startY = (float)(Math.random() * 300.0 - 200.0);
        float vx = (float)(Math.random() * 500.0 - 250.0);

        if (vx > 0) {
            vx += 100;
        } else {
            vx -= 100;
        }

        // vy always lies between -300 and -200, so |vy| / 50 is at least 4 and the cap below
        // always leaves scale at 4.
        float vy = (float)(Math.random() * -100.0 - 200.0);
        float scale = Math.abs(vy) / 50.0f;

        // Example: vy -250 gives a travel of 1000 at scale 4, and the loop drops scale to 3 (750)
        // and then 2 (500). A |vy| up to about 233 ends at scale 3, a larger one at 2.
        if (scale > 4.0f) {
            scale = 4.0f;
        }

        // keep the vertical travel distance within 700
        while (-vy * scale > 700.0f) {
            scale -= 1;
        }

        comet.addParticleInitializer(new ExpireParticleInitializer(1f));
        // Particles accelerate by vx,vy while the group moves by -vx*scale,-vy*scale, the opposite
        // way; vx 150, vy -250 and scale 2 move the group by -300,500.
        comet.addParticleInitializer(new AccelerationParticleInitializer(vx, vy));
        comet.addParticleInitializer(new ScaleParticleInitializer(0.15f));
        comet.addParticleModifier(new ScaleParticleModifier(0, 1, 0.2F, 0.05F, EaseQuadIn.getInstance()));
        comet.addParticleModifier(new AlphaParticleModifier(0, 1, 1, 0.5F));

        // target's parent is cast to Scene, so target must sit directly in a Scene or this throws
        // ClassCastException.
        final EntityGroup group = new EntityGroup((Scene)target.getParent());
        group.setPosition(startX, startY);
        group.attachChild(comet);
        target.attachChild(group, depth);

        final MoveByModifier modifier = new MoveByModifier(dt, -vx * scale, -vy * scale, new ParticleRemoveListener(this, comet, group, target, depth, vertex));
        group.registerEntityModifier(modifier);
    }

    /**
     * Spawning is not switched on here; each call only registers a 0.2 s delay with
     * ParticleSpawnListener on rainbowSystem.
     */
    public void showRainbow(Layer target, VertexBufferObjectManager vertex) {
        if (rainbowSystem == null) {
            initRainbow(target, vertex);
        }
        DelayModifier modifier = new DelayModifier(0.2f, new ParticleSpawnListener(this));
        rainbowSystem.registerEntityModifier(modifier);
    }

    /**
     * Clears the shared instance along with colorInitializer, bombGroup and rainbowSystem on this
     * object. The next getInstance builds a new object whose fields all start null.
     */
    public void reset() {
        instance = null;
        colorInitializer = null;
        bombGroup = null;
        rainbowSystem = null;
    }

    /**
     * Registers a 1.2 s delay that reports to LayerClearListener, plus, over the same 1.2 s, a
     * scale from 1 to 0.3 and a 720-degree turn, both about x,y with ease-in.
     */
    public void showRing(float x, float y, Layer target, VertexBufferObjectManager vertex) {
        if (ringLayer == null || ringEmitter == null || ringSystem == null) {
            initRing(x, y, target, vertex);
        }
        DelayModifier modifier = new DelayModifier(1.2f, new LayerClearListener(this));
        ringLayer.registerEntityModifier(modifier);

        ScaleAtModifier scale = new ScaleAtModifier(1.2f, 1.0f, 0.3f, x, y, EaseQuadIn.getInstance());
        RotationAtModifier rotation = new RotationAtModifier(1.2f, 0.0f, 720.0f, x, y, EaseQuadIn.getInstance());
        ParallelEntityModifier parallel = new ParallelEntityModifier(scale, rotation);
        ringLayer.registerEntityModifier(parallel);
    }
}
