// Stand-in for the engine's ButtonSprite: a sprite with a tile per state (NORMAL tile 0, PRESSED tile 1 when the
// region has one). A touch pressed on it (ACTION_DOWN inside) presses it; released (ACTION_UP) while pressed
// it returns to NORMAL and, if the touch is still inside, calls its OnClickListener with the touch position in
// scene coordinates; moved off or cancelled it returns to NORMAL without a click. A button that ignores touch
// or is invisible does not react.
package com.orange.entity.sprite;

import com.orange.input.touch.TouchEvent;
import com.orange.opengl.vbo.VertexBufferObjectManager;

public class ButtonSprite extends AnimatedSprite {
	public interface OnClickListener {
		void onClick(ButtonSprite button, float x, float y);
	}

	public enum State {
		NORMAL, PRESSED
	}

	private State state = State.NORMAL;
	private OnClickListener onClickListener;

	public ButtonSprite(float x, float y, String regionName, VertexBufferObjectManager vbom) {
		super(x, y, regionName, vbom);
	}

	public void setOnClickListener(OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	protected void changeState(State state) {
		this.state = state;
		setCurrentTileIndex(state == State.PRESSED && getTileCount() > 1 ? 1 : 0);
	}

	@Override
	public boolean onTouch(TouchEvent event, float x, float y) {
		if (isIgnoreTouch() || !isVisible())
			return false;
		boolean inside = contains(x, y);
		if (event.getAction() == TouchEvent.ACTION_DOWN) {
			if (!inside)
				return false;
			changeState(State.PRESSED);
			return true;
		}
		if (state != State.PRESSED)
			return false;
		if (event.getAction() == TouchEvent.ACTION_UP) {
			changeState(State.NORMAL);
			if (inside && onClickListener != null)
				onClickListener.onClick(this, x, y);
		} else if (event.getAction() != TouchEvent.ACTION_MOVE || !inside) {
			changeState(State.NORMAL);
		}
		return true;
	}
}
