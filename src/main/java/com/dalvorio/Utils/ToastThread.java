/*
 * Thread that shows a crash message in a long toast, using its own looper because Toast needs a
 * prepared Looper on the calling thread.
 */
package com.dalvorio.Utils;

import android.os.Looper;
import android.widget.Toast;

class ToastThread extends Thread {
	final CrashHandler crashHandler;
	private final String message;
	
	ToastThread(CrashHandler crashHandler, final String message) {
		this.crashHandler = crashHandler;
		this.message = message;
	}
	
	public void run() {
		Looper.prepare();
		// Reads the context from CrashHandler, so that context must be set before this runs.
		Toast.makeText(crashHandler.context, "" + message, Toast.LENGTH_LONG).show();
		// Keeps the thread running so the toast can show; loop does not return until the looper
		// quits or the process is killed.
		Looper.loop();
	}
}
