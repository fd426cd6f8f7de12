package com.orange.audio;

/**
 * Stand-in for the engine's IAudioEntity: a sound or music an IAudioManager holds.
 */
public interface IAudioEntity {
}
