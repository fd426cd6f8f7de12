// Stand-in for the engine's SoundRes: sound effects by name, loaded from the assets under the sound factory's
// base path. Nothing is heard; each play is counted, so a caller can see what played (getPlayCount). A missing
// file, or playing a name never loaded, throws a RuntimeException naming it.
package com.orange.res;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import com.orange.engine.device.Device;

public class SoundRes {
	private static final Map<String, Integer> plays = new HashMap<String, Integer>();

	public static void loadSoundFromAssets(String name, String file) {
		String path = Device.getDevice().getSoundFactory().getAssetBasePath() + file;
		try (InputStream in = Device.getDevice().getFileManage().open(path)) {
			plays.put(name, 0);
		} catch (Exception e) {
			throw new RuntimeException("Cannot load sound " + path, e);
		}
	}

	public static void playSound(String name) {
		plays.put(name, getPlayCount(name) + 1);
	}

	/** How often the sound played since it was loaded. */
	public static int getPlayCount(String name) {
		Integer count = plays.get(name);
		if (count == null)
			throw new RuntimeException("No sound named " + name);
		return count;
	}
}
