// Stand-in for the engine's MusicRes: music tracks by name, loaded from the assets under the music factory's
// base path. Nothing is heard; each track records whether it is playing (isPlaying). A missing file, or a name
// never loaded, throws a RuntimeException naming it.
package com.orange.res;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import com.orange.engine.device.Device;

public class MusicRes {
	private static final Map<String, Track> tracks = new HashMap<String, Track>();

	private static class Track {
		boolean playing;
	}

	public static void loadMusicFromAssets(String name, String file) {
		String path = Device.getDevice().getMusicFactory().getAssetBasePath() + file;
		try (InputStream in = Device.getDevice().getFileManage().open(path)) {
			tracks.put(name, new Track());
		} catch (Exception e) {
			throw new RuntimeException("Cannot load music " + path, e);
		}
	}

	public static void playMusic(String name, boolean loop) {
		// loop is ignored in this stub, which only marks the track as playing, unlike the engine,
		// which repeats a looped track.
		track(name).playing = true;
	}

	public static void pauseMusic(String name) {
		track(name).playing = false;
	}

	public static boolean isPlaying(String name) {
		return track(name).playing;
	}

	private static Track track(String name) {
		Track track = tracks.get(name);
		if (track == null)
			throw new RuntimeException("No music named " + name);
		return track;
	}
}
