// Stand-in for the engine's ZoomCamera: only named as the camera type of the engine options; it shows nothing.
package com.orange.engine.camera;

public class ZoomCamera {
}
