// Stand-in for the engine's TextureManager: draws nothing; the engine hands it to the fonts it loads.
package com.orange.opengl.texture;

/**
 * Empty here, unlike the engine's TextureManager, which loads and keeps textures.
 */
public class TextureManager {
}
