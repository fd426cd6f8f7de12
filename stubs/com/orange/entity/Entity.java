// Stand-in for the engine's Entity: a node of the scene tree holding position (top-left corner), size, scale,
// rotation, alpha, colour, visibility, children, modifiers and update handlers. It draws nothing; once a frame
// onUpdate runs its modifiers, its update handlers and then its children.
package com.orange.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.orange.engine.handler.IUpdateHandler;
import com.orange.entity.modifier.IEntityModifier;
import com.orange.entity.scene.Scene;
import com.orange.input.touch.TouchEvent;
import com.orange.opengl.vbo.VertexBufferObjectManager;
import com.orange.util.color.Color;

public class Entity implements IEntity {
	private static final VertexBufferObjectManager VBOM = new VertexBufferObjectManager();

	private float x, y, width, height;
	private float scaleX = 1, scaleY = 1, rotation, alpha = 1;
	private Float scaleCenterX, scaleCenterY, rotationCenterX, rotationCenterY;
	private Color color;
	private boolean visible = true, ignoreTouch, disposed;
	private int zIndex;
	private IEntity parent;
	private final List<IEntity> children = new ArrayList<IEntity>();
	private final List<IEntityModifier> modifiers = new ArrayList<IEntityModifier>();
	private final List<IUpdateHandler> updateHandlers = new ArrayList<IUpdateHandler>();

	public Entity() {
	}

	public Entity(float x, float y) {
		this(x, y, 0, 0);
	}

	public Entity(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	// ---- update ----

	public void onUpdate(float secondsElapsed) {
		if (!disposed)
			onManagedUpdate(secondsElapsed);
	}

	protected void onManagedUpdate(float secondsElapsed) {
		// Copies, since listeners and handlers may register, clear or detach while this runs.
		for (IEntityModifier modifier : new ArrayList<IEntityModifier>(modifiers)) {
			if (!modifiers.contains(modifier))
				continue;
			modifier.onUpdate(secondsElapsed, this);
			if (modifier.isFinished())
				modifiers.remove(modifier);
		}
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(updateHandlers)) {
			if (updateHandlers.contains(handler))
				handler.onUpdate(secondsElapsed);
		}
		for (IEntity child : new ArrayList<IEntity>(children)) {
			if (child.getParent() == this)
				child.onUpdate(secondsElapsed);
		}
	}

	public void registerEntityModifier(IEntityModifier modifier) {
		modifiers.add(modifier);
	}

	public void clearEntityModifiers() {
		modifiers.clear();
	}

	public int getEntityModifierCount() {
		return modifiers.size();
	}

	public void registerUpdateHandler(IUpdateHandler handler) {
		updateHandlers.add(handler);
	}

	public void unregisterUpdateHandler(IUpdateHandler handler) {
		updateHandlers.remove(handler);
	}

	public void dispose() {
		disposed = true;
	}

	// ---- tree ----

	public IEntity getParent() {
		return parent;
	}

	public Scene getScene() {
		return parent == null ? null : parent.getScene();
	}

	public List<IEntity> getChildren() {
		return children;
	}

	public void attachChild(IEntity child) {
		IEntity old = child.getParent();
		if (old != null)
			child.detachSelf();
		children.add(child);
		((Entity) child).parent = this;
	}

	public void attachChild(IEntity child, int zIndex) {
		((Entity) child).zIndex = zIndex;
		attachChild(child);
	}

	public boolean detachSelf() {
		if (parent == null)
			return false;
		((Entity) parent).children.remove(this);
		parent = null;
		return true;
	}

	public void detachChildren() {
		for (IEntity child : new ArrayList<IEntity>(children))
			child.detachSelf();
	}

	public int getZIndex() {
		return zIndex;
	}

	public void setZIndex(int zIndex) {
		this.zIndex = zIndex;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return VBOM;
	}

	// ---- touch ----

	public boolean isIgnoreTouch() {
		return ignoreTouch;
	}

	public void setIgnoreTouch(boolean ignoreTouch) {
		this.ignoreTouch = ignoreTouch;
	}

	/** Hands the touch (scene coordinates) to the visible children, top-most (highest z index, last attached) first. */
	public boolean onTouch(TouchEvent event, float x, float y) {
		List<IEntity> sorted = new ArrayList<IEntity>(children);
		Collections.sort(sorted, new Comparator<IEntity>() {
			public int compare(IEntity a, IEntity b) {
				return Integer.compare(a.getZIndex(), b.getZIndex());
			}
		});
		for (int i = sorted.size() - 1; i >= 0; i--) {
			IEntity child = sorted.get(i);
			if (child.getParent() == this && child.isVisible() && child.onTouch(event, x, y))
				return true;
		}
		return false;
	}

	/** Whether the scene point lies in this entity's rectangle, through its own and its parents' positions and scales. */
	public boolean contains(float px, float py) {
		float[] a = toScene(0, 0);
		float[] b = toScene(width, height);
		return px >= Math.min(a[0], b[0]) && px <= Math.max(a[0], b[0])
				&& py >= Math.min(a[1], b[1]) && py <= Math.max(a[1], b[1]);
	}

	private float[] toScene(float lx, float ly) {
		for (IEntity e = this; e != null; e = e.getParent()) {
			Entity en = (Entity) e;
			lx = en.x + en.getScaleCenterX() + (lx - en.getScaleCenterX()) * en.scaleX;
			ly = en.y + en.getScaleCenterY() + (ly - en.getScaleCenterY()) * en.scaleY;
		}
		return new float[] { lx, ly };
	}

	// ---- position and anchors ----

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

	public void setPositionX(float x) {
		this.x = x;
	}

	public void setPositionY(float y) {
		this.y = y;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getCentreX() {
		return x + width / 2;
	}

	public float getCentreY() {
		return y + height / 2;
	}

	public void setCentrePosition(float cx, float cy) {
		setPosition(cx - width / 2, cy - height / 2);
	}

	public void setCentrePositionX(float cx) {
		x = cx - width / 2;
	}

	/** Top-right corner. */
	public float getRightX() {
		return x + width;
	}

	public float getRightY() {
		return y;
	}

	public void setRightPosition(float rx, float ry) {
		setPosition(rx - width, ry);
	}

	/** Bottom-left corner. */
	public float getLeftX() {
		return x;
	}

	public float getLeftY() {
		return y + height;
	}

	public void setLeftPosition(float lx, float ly) {
		setPosition(lx, ly - height);
	}

	/** Bottom-right corner. */
	public float getBottomX() {
		return x + width;
	}

	public float getBottomY() {
		return y + height;
	}

	public void setBottomPosition(float bx, float by) {
		setPosition(bx - width, by - height);
	}

	// ---- size, scale, rotation, colour ----

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public float getWidthHalf() {
		return width / 2;
	}

	public void setSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setScale(float scale) {
		setScale(scale, scale);
	}

	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	/** The point scaling keeps in place, relative to the top-left corner; the middle unless set. */
	public void setScaleCenter(float cx, float cy) {
		scaleCenterX = cx;
		scaleCenterY = cy;
	}

	private float getScaleCenterX() {
		return scaleCenterX == null ? width / 2 : scaleCenterX;
	}

	private float getScaleCenterY() {
		return scaleCenterY == null ? height / 2 : scaleCenterY;
	}

	/**
	 * Only stored: nothing in this stub reads the rotation or its centre, not even contains, so
	 * the entity and its touch area stay upright; the engine, by contrast, draws the entity turned
	 * about that centre.
	 */
	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public void setRotationCenter(float cx, float cy) {
		rotationCenterX = cx;
		rotationCenterY = cy;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	public void setColor(Color color) {
		this.color = color;
	}
}
