/*
 * Declares an audio manager that holds audio entities and a shared master volume.
 */
package com.orange.audio;

public interface IAudioManager {

  void add(IAudioEntity audioEntity);

  boolean remove(IAudioEntity audioEntity);

  void releaseAll();

  void setMasterVolume(float masterVolume);

  float getMasterVolume();
}
