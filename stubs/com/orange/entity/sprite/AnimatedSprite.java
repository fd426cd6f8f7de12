// Stand-in for the engine's AnimatedSprite: an entity showing one tile of a texture region, sized as one tile.
// Nothing is drawn; animate() steps the current tile index each frame by the given frame durations (ms).
// A loop count of 0 plays the frames once, n plays them n + 1 times; looping plays them until stopped.
// A duration list shorter than the frames repeats its last entry. The listener hears the start, every frame
// change, the end of every pass and the end of a finite animation.
package com.orange.entity.sprite;

import com.orange.entity.Entity;
import com.orange.opengl.vbo.VertexBufferObjectManager;
import com.orange.res.Region;
import com.orange.res.RegionRes;

public class AnimatedSprite extends Entity {
	private static final int LOOP_FOREVER = -1;

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite sprite, int initialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite sprite, int oldFrameIndex, int newFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite sprite, int remainingLoopCount, int initialLoopCount);

		void onAnimationFinished(AnimatedSprite sprite);
	}

	private final Region region;
	private int currentTileIndex;

	private boolean running;
	private long[] durations;
	private int firstTile, frameCount, frame, loopCount, remainingLoops;
	private float frameSeconds;
	private IAnimationListener listener;

	public AnimatedSprite(float x, float y, String regionName, VertexBufferObjectManager vbom) {
		this(x, y, RegionRes.getRegion(regionName), vbom);
	}

	public AnimatedSprite(float x, float y, Region region, VertexBufferObjectManager vbom) {
		super(x, y, region.getTileWidth(), region.getTileHeight());
		this.region = region;
	}

	public int getTileCount() {
		return region.getTileCount();
	}

	public int getCurrentTileIndex() {
		return currentTileIndex;
	}

	public void setCurrentTileIndex(int index) {
		if (index < 0 || index >= region.getTileCount())
			throw new IllegalArgumentException("Region " + region.getName() + " has no tile " + index);
		currentTileIndex = index;
	}

	public void animate(long frameDuration) {
		animate(new long[] { frameDuration }, 0, getTileCount() - 1, LOOP_FOREVER, null);
	}

	public void animate(long frameDuration, int loopCount, IAnimationListener listener) {
		animate(new long[] { frameDuration }, 0, getTileCount() - 1, loopCount, listener);
	}

	public void animate(long[] frameDurations, int firstTile, int lastTile, boolean loop) {
		animate(frameDurations, firstTile, lastTile, loop ? LOOP_FOREVER : 0, null);
	}

	public void animate(long[] frameDurations, int firstTile, int lastTile, int loopCount,
			IAnimationListener listener) {
		setCurrentTileIndex(lastTile);
		setCurrentTileIndex(firstTile);
		this.durations = frameDurations;
		this.firstTile = firstTile;
		this.frameCount = lastTile - firstTile + 1;
		this.loopCount = loopCount;
		this.remainingLoops = loopCount;
		this.listener = listener;
		this.frame = 0;
		this.frameSeconds = 0;
		this.running = true;
		if (listener != null)
			listener.onAnimationStarted(this, loopCount);
	}

	public void stopAnimation() {
		running = false;
	}

	public void stopAnimation(int tileIndex) {
		running = false;
		setCurrentTileIndex(tileIndex);
	}

	@Override
	protected void onManagedUpdate(float secondsElapsed) {
		super.onManagedUpdate(secondsElapsed);
		if (!running)
			return;
		frameSeconds += secondsElapsed;
		while (running && frameSeconds >= durations[Math.min(frame, durations.length - 1)] / 1000f) {
			frameSeconds -= durations[Math.min(frame, durations.length - 1)] / 1000f;
			int old = frame;
			frame++;
			if (frame == frameCount) {
				if (remainingLoops == 0) {
					running = false;
					if (listener != null) {
						listener.onAnimationLoopFinished(this, 0, loopCount);
						listener.onAnimationFinished(this);
					}
					return;
				}
				if (remainingLoops > 0)
					remainingLoops--;
				if (listener != null)
					listener.onAnimationLoopFinished(this, remainingLoops, loopCount);
				frame = 0;
			}
			currentTileIndex = firstTile + frame;
			if (listener != null)
				listener.onAnimationFrameChanged(this, old, frame);
		}
	}
}
