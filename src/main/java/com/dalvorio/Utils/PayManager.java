/*
 * Routes payment requests through a message handler to the billing SDK and sends results back.
 * dispatchAction stores the item code and posts a message; PayMessageHandler then calls openSdk
 * for items or one of the show methods for the "exit", "more" and "music" codes. init must run
 * first: it fills orderMap from config and sets up the Purchase instance that openSdk uses.
 * Results go through notifyResult, either to the registered callback or to Utils.sendPayResult.
 */
package com.dalvorio.Utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

import mm.purchasesdk.Purchase;

public class PayManager {
	
	private static Purchase purchase = null;
	private static BillingListener billingListener = null;
	/**
	 * Maps item codes to comma-separated order details parsed in init.
	 */
	private static HashMap orderMap = null;
	/**
	 * Overwritten by each dispatch; billing results are reported against whatever code it holds
	 * then.
	 */
	public static String currentCode = null;
	
	private static PayCallback payCallback = null;
	private static boolean callbackEnabled = false;
	
	/**
	 * Without an explicit looper, the handler binds to the looper of the thread that first loads
	 * this class, and messages are handled on that thread.
	 */
	private static Handler messageHandler = new Handler(new PayMessageHandler());
	
	public static void reset() {
		
	}
	
	// The second argument is not used.
	public static void payWithCallback(final String str_code, final String str_billing, PayCallback callback) {
		payCallback = callback;
		dispatchAction("Pay", str_code, "", "", "");
	}
	
	public static void dispatchAction(String str_pay, String str_code, String str_billing, String str_name, String str_price)
	{
		Utils.log("Utils.Pay.payDobilling(" + str_pay + "," + str_billing + "," + str_code + "," + str_name + "," + str_price + ")");
		currentCode = str_code;
		
		// These three codes skip the order lookup and report straight back through their show
		// methods.
		if (str_code.equals("exit")) {
			Message message = messageHandler.obtainMessage();
			message.what = 8102;
			messageHandler.sendMessage(message);
		}
		else if (str_code.equals("more")) {
			Message message = messageHandler.obtainMessage();
			message.what = 8103;
			messageHandler.sendMessage(message);
			
		}
		else if (str_code.equals("music")) {
			Message message = messageHandler.obtainMessage();
			message.what = 8104;
			messageHandler.sendMessage(message);
		}
		else {
			
			Message message = messageHandler.obtainMessage();
			message.what = 8101;
			Bundle data = new Bundle();
			data.putString("str_pay", str_pay);
			data.putString("str_billing", str_billing);
			data.putString("str_code", str_code);			
			data.putString("str_name", str_name);
			data.putString("str_price", str_price);			
			message.setData(data);
			messageHandler.sendMessage(message);
			
		}
	}

	public static void init(String name, boolean enableCallback) {
		Utils.log("Utils.Pay.init()");
		
		Utils.payType = name;
		callbackEnabled = enableCallback;
		String pathname = Utils.getConfig("");
		
		// Entries are separated by "_", each entry is "key,value".
		String str_s = pathname;
		String[] item_array = str_s.split("_");
		orderMap = new HashMap();
		
		// For "a,b_c,d" the map is {a: "b", c: "d"}; entries with no comma are skipped, and the
		// value keeps any later commas, so "p,1,2,3,4" maps p to "1,2,3,4".
		for (int i = 0; i < item_array.length; i++) {
			String str_temp = item_array[i];
			
			if (str_temp.indexOf(",") != -1) {
				String str_key = str_temp.substring(0, str_temp.indexOf(","));
				String str_value = str_temp.substring(str_temp.indexOf(",") + 1);
				orderMap.put(str_key, str_value);
			}
		}
		
		billingListener = new PayBillingListener();
		purchase = Purchase.getInstance();
		purchase.setAppInfo(Utils.getConfig(""), Utils.getConfig(""));
		purchase.init(Utils.activity, billingListener);
	}

	/**
	 * "1" and "2" become ints for the callback; otherwise the raw string goes to
	 * Utils.sendPayResult.
	 */
	static void notifyResult(final String notifyCode, final String payCode) {
		if (callbackEnabled) {
			int code = Integer.parseInt(notifyCode);
			payCallback.onPayResult(code, payCode);
		}
		else {
			Utils.sendPayResult(notifyCode, payCode);
		}
	}
	
	static void openSdk(final String str_code, final String str_billing, final String str_name, final String str_price) {
		
		
		Utils.log("Utils.Pay.open_sdk()");
		
		// Each failure path reports "2" at once, without calling the billing SDK.
		if (!Utils.payEnabled) {
			notifyResult("2", currentCode);
			return;
		}
		
		String temp = (String) orderMap.get(str_code);
		
		if (temp == null) {
			notifyResult("2", currentCode);
			return;
		}

		// Value holds: pay code, billing, item name, item price.
		String[] parts = temp.split(",");
		int parts_length = parts.length;
		
		// Fewer than four parts fails, and extra parts are ignored; "P1,B,Gem,2" sets pay code
		// "P1", billing "B", name "Gem" and price "2". PayReporter later reads these Utils fields.
		if (parts_length < 4) {
			notifyResult("2", currentCode);
			return;
		}
		else {
			Utils.payCode = parts[0];
			Utils.payBilling = parts[1];
			Utils.itemName = parts[2];
			Utils.itemPrice = parts[3];
			purchase.order(Utils.activity, parts[0], billingListener);
		}
		
	}

	static void startSdk() {
		Utils.log("Utils.Pay.start_sdk()");
	}
	
	static void showExit() {
		// Reports "3" straight through Utils.sendPayResult, so the callback setting from init does
		// not apply here, nor in the next two methods.
		Utils.sendPayResult("3", currentCode);
	}
	
	static void showMore() {
		Utils.sendPayResult("3", currentCode);
	}
	
	static void showMusic() {
		Utils.sendPayResult("3", currentCode);
	}
	
}
