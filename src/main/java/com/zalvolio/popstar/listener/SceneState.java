/*
 * States a scene takes; listeners set NORMAL, PAUSE or NULL.
 */
package com.zalvolio.popstar.listener;

public enum SceneState {
    NORMAL,
    PAUSE,
    LIBAO,
    NULL;
}
