// Stand-in for the engine's Text: a line of text in a BitmapFont. Nothing is drawn; its size is the number of
// characters times the font's cell (height one cell). It holds at most its capacity of characters, by default
// the length of its first text; a longer setText throws an IllegalArgumentException.
package com.orange.entity.text;

import com.orange.entity.Entity;
import com.orange.opengl.font.BitmapFont;
import com.orange.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final BitmapFont font;
	private final int capacity;
	private CharSequence text;

	public Text(float x, float y, BitmapFont font, CharSequence text, VertexBufferObjectManager vbom) {
		this(x, y, font, text, text.length(), vbom);
	}

	public Text(float x, float y, BitmapFont font, CharSequence text, int capacity, VertexBufferObjectManager vbom) {
		super(x, y);
		this.font = font;
		this.capacity = capacity;
		setText(text);
	}

	public CharSequence getText() {
		return text;
	}

	public void setText(CharSequence text) {
		if (text.length() > capacity)
			throw new IllegalArgumentException("Text \"" + text + "\" is longer than its capacity of " + capacity);
		this.text = text;
		setSize(text.length() * font.getCellSize(), font.getCellSize());
	}
}
