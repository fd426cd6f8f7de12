/*
 * Receives a numeric result code and the item code or message text of a payment attempt.
 */
package com.dalvorio.Utils;

public interface PayCallback {

	public abstract void onPayResult(int code, String item);

}
