// Stand-in for the engine's MatchScene: a scene matching the screen (the desired width and the height that follows).
package com.orange.entity.scene;

public class MatchScene extends Scene {
}
