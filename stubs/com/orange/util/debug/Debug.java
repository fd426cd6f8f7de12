package com.orange.util.debug;

import android.util.Log;

/**
 * Stand-in for the engine's Debug: writes debug lines to the Android log.
 */
public class Debug {

	public static void d(String tag, String message) {
		Log.d(tag, message);
	}
}
