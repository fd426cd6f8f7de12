// Stand-in for the engine's SceneBundle: the (here always empty) data a scene is started with.
package com.orange.content;

public class SceneBundle {
}
