// Stand-in for the engine's PixelPerfectEngineOptions: the launcher's settings; the desired size is the scene width
// the screen is scaled to.
package com.orange.engine.options;

public class PixelPerfectEngineOptions {
	private final Class<?> cameraClass;
	private ScreenOrientation screenOrientation;
	private PixelPerfectMode pixelPerfectMode;
	private float desiredSize;

	public PixelPerfectEngineOptions(Class<?> cameraClass) {
		this.cameraClass = cameraClass;
	}

	public void setScreenOrientation(ScreenOrientation screenOrientation) {
		this.screenOrientation = screenOrientation;
	}

	public void setPixelPerfectMode(PixelPerfectMode pixelPerfectMode) {
		this.pixelPerfectMode = pixelPerfectMode;
	}

	public float getDesiredSize() {
		return desiredSize;
	}

	public void setDesiredSize(float desiredSize) {
		this.desiredSize = desiredSize;
	}
}
