// Stand-in for the engine's VertexBufferObjectManager: draws nothing; one shared instance that entities hand around.
package com.orange.opengl.vbo;

/**
 * Empty here, unlike the engine's manager, which loads and frees vertex buffers.
 */
public class VertexBufferObjectManager {
}
