/*
 * Entry point for the host app. init sets up Utils and PayManager with callbacks enabled, and pay
 * allows only one payment at a time through the paying flag, which CallbackWrapper clears when a
 * result arrives.
 */
package com.dalvorio.Utils;

import android.app.Activity;

public class PaymentFacade {
	
	static boolean paying = false;
	
	public static void shutdown() {
		PayManager.reset();
	}
	
	public static void init(Activity activity) {
		Utils.init(activity, "", "", "");
		PayManager.init("", true);
	}
	
	public static void pay(String item, String code, PayCallback callback) {
		// A second request while one is running gets code 0 at once and never reaches PayManager.
		if (paying) {
			if (callback != null) {
				callback.onPayResult(0, "A payment is processing.");
			}
			
			return;
		}
		
		CallbackWrapper wrapper = new CallbackWrapper(callback);
		paying = true;
		// The wrapper, not the raw callback, is registered, so the result clears paying before it
		// reaches the caller.
		PayManager.payWithCallback(item, code, wrapper);	
	}
}
