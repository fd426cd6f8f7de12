/*
 * Wraps a caller's payment callback so that PaymentFacade's in-progress flag is cleared before the
 * result is passed on, which lets the next payment start.
 */
package com.dalvorio.Utils;

class CallbackWrapper implements PayCallback {
	private final PayCallback callback;
	
	CallbackWrapper(PayCallback callback) {
		this.callback = callback;
	}
	
	public void onPayResult(int code, String item) {
		PaymentFacade.paying = false;
		
		if (callback != null)
		{
			callback.onPayResult(code, item);
		}
	}
}
