// Stand-in for the engine's IEntity: the node type of the scene tree that modifiers, listeners and touch work on.
package com.orange.entity;

import com.orange.entity.modifier.IEntityModifier;
import com.orange.entity.scene.Scene;
import com.orange.input.touch.TouchEvent;

public interface IEntity {
	void onUpdate(float secondsElapsed);

	boolean onTouch(TouchEvent event, float x, float y);

	IEntity getParent();

	Scene getScene();

	boolean detachSelf();

	boolean isVisible();

	void setVisible(boolean visible);

	int getZIndex();

	float getX();

	float getY();

	void setX(float x);

	void setY(float y);

	void setPosition(float x, float y);

	float getCentreX();

	float getCentreY();

	void setScale(float scaleX, float scaleY);

	void setScaleCenter(float x, float y);

	void setRotation(float rotation);

	void setRotationCenter(float x, float y);

	void setAlpha(float alpha);

	void registerEntityModifier(IEntityModifier modifier);
}
