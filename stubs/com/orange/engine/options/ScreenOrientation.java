// Stand-in for the engine's ScreenOrientation: the orientation the engine options ask for.
package com.orange.engine.options;

public enum ScreenOrientation {
	PORTRAIT_FIXED
}
