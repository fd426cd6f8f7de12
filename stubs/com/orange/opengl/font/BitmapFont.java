// Stand-in for the engine's BitmapFont: a font file in the assets. load() only checks that the file opens
// (a missing one throws a RuntimeException naming it). Nothing is drawn; every character takes a square cell
// whose side is the first number in the file name (font/wr_24.fnt: 24), which Text uses for its size.
package com.orange.opengl.font;

import android.content.res.AssetManager;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.orange.opengl.texture.TextureManager;

public class BitmapFont {
	private final AssetManager assets;
	private final String path;
	private final float cellSize;

	public BitmapFont(TextureManager textureManager, AssetManager assets, String path) {
		this.assets = assets;
		this.path = path;
		Matcher m = Pattern.compile("\\d+").matcher(path.substring(path.lastIndexOf('/') + 1));
		this.cellSize = m.find() ? Integer.parseInt(m.group()) : 24;
	}

	public void load() {
		try (InputStream in = assets.open(path)) {
			// opened: the font is there
		} catch (Exception e) {
			throw new RuntimeException("Cannot load font " + path, e);
		}
	}

	public float getCellSize() {
		return cellSize;
	}
}
