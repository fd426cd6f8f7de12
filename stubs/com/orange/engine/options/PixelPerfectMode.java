// Stand-in for the engine's PixelPerfectMode: CHANGE_FIX keeps the desired width and lets the height follow the screen.
package com.orange.engine.options;

public enum PixelPerfectMode {
	CHANGE_FIX
}
