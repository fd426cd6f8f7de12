// Stand-in for the engine's Device: the one object that knows the running Android context. It hands out the
// asset manager (getFileManage) and the music and sound factories with their asset base paths.
// The activity must call Device.getDevice().init(context) in onCreate, before CreateGameLauncher().
package com.orange.engine.device;

import android.content.Context;
import android.content.res.AssetManager;

public class Device {
	private static final Device device = new Device();

	private Context context;
	private final AudioFactory musicFactory = new AudioFactory();
	private final AudioFactory soundFactory = new AudioFactory();

	public static Device getDevice() {
		return device;
	}

	public void init(Context context) {
		this.context = context;
	}

	public AssetManager getFileManage() {
		return context.getAssets();
	}

	public AudioFactory getMusicFactory() {
		return musicFactory;
	}

	public AudioFactory getSoundFactory() {
		return soundFactory;
	}

	/** Where a factory finds its files in the assets. */
	public static class AudioFactory {
		private String assetBasePath = "";

		public void setAssetBasePath(String assetBasePath) {
			this.assetBasePath = assetBasePath;
		}

		public String getAssetBasePath() {
			return assetBasePath;
		}
	}
}
