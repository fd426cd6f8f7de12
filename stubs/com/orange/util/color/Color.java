// Stand-in for the engine's Color: red, green, blue and alpha from 0 to 1.
package com.orange.util.color;

public class Color {
	public static final Color BLACK = new Color(0, 0, 0, 1);

	private final float red, green, blue, alpha;

	public Color(float red, float green, float blue, float alpha) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
	}
}
