// Stand-in for the engine's texture region: a named picture of one or more equal tiles laid side by side; it
// holds the size of one tile and the tile count, which is all sprites need here (nothing is drawn).
package com.orange.res;

public class Region {
	private final String name;
	private final float tileWidth;
	private final float tileHeight;
	private final int tileCount;

	public Region(String name, float tileWidth, float tileHeight, int tileCount) {
		this.name = name;
		this.tileWidth = tileWidth;
		this.tileHeight = tileHeight;
		this.tileCount = tileCount;
	}

	public String getName() {
		return name;
	}

	public float getTileWidth() {
		return tileWidth;
	}

	public float getTileHeight() {
		return tileHeight;
	}

	public int getTileCount() {
		return tileCount;
	}
}
