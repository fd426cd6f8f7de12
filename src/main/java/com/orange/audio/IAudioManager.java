package com.orange.audio;

/**
 * Registry of audio entities that share one master volume.
 */
public abstract interface IAudioManager {

  public abstract void add(IAudioEntity audioEntity);

  public abstract boolean remove(IAudioEntity audioEntity);

  public abstract void releaseAll();

  public abstract void setMasterVolume(float masterVolume);

  public abstract float getMasterVolume();
}
