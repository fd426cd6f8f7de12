/*
 * Loads the game's music and sound clips from the mfx/ asset folder and plays them by file name.
 * Sound and music only start when GameData.soundOn is set. Clips are keyed by the same names
 * loadAll registers, so playSound and playMusic must use those names.
 */
package com.zalvolio.popstar.effect;

import com.zalvolio.popstar.storage.GameData;
import com.orange.engine.device.Device;
import com.orange.res.MusicRes;
import com.orange.res.SoundRes;

public class SoundManager
{
  /**
   * The three combo clip names, in the order loadAll loads them.
   */
  public static final String[] comboSounds = { "combo_1.mp3", "combo_2.mp3", "combo_3.mp3" };
  
  public static void loadAll()
  {
    // The base path is set on each factory before any load, so every name resolves under mfx/.
    Device.getDevice().getMusicFactory().setAssetBasePath("mfx/");
    MusicRes.loadMusicFromAssets("music.mp3", "music.mp3");
    Device.getDevice().getSoundFactory().setAssetBasePath("mfx/");
    SoundRes.loadSoundFromAssets("combo_1.mp3", "combo_1.mp3");
    SoundRes.loadSoundFromAssets("combo_2.mp3", "combo_2.mp3");
    SoundRes.loadSoundFromAssets("combo_3.mp3", "combo_3.mp3");
    SoundRes.loadSoundFromAssets("NextGameRound.mp3", "NextGameRound.mp3");
    SoundRes.loadSoundFromAssets("pop.mp3", "pop.mp3");
    SoundRes.loadSoundFromAssets("Props_Bomb.mp3", "Props_Bomb.mp3");
    SoundRes.loadSoundFromAssets("Props_Paint.mp3", "Props_Paint.mp3");
    SoundRes.loadSoundFromAssets("Props_Rainbow.mp3", "Props_Rainbow.mp3");
    SoundRes.loadSoundFromAssets("readygo.mp3", "readygo.mp3");
    SoundRes.loadSoundFromAssets("select.mp3", "select.mp3");
  }
  
  public static void playSound(String name)
  {
    if (GameData.soundOn) {
      SoundRes.playSound(name);
    }
  }
  
  public static void playMusic()
  {
    if (GameData.soundOn) {
      MusicRes.playMusic("music.mp3", true);
    }
  }
  
  public static void pauseMusic()
  {
    // Pausing ignores soundOn, so music can still be paused after sound is turned off.
    MusicRes.pauseMusic("music.mp3");
  }
}
