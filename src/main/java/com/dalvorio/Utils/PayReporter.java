/*
 * Runnable that posts a payment report and then calls Utils.onPayReported. When the login report
 * has already been sent, it sends only identifiers and the payment fields; otherwise it also sends
 * the full device profile from the login report. StatisticsFacade.sendPayStats starts it on its
 * own thread after a successful billing result. It reads the payment fields that
 * PayManager.openSdk stored in Utils.
 */
package com.dalvorio.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

class PayReporter implements Runnable {
	
	public void run() {
		List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
		// This branch sends only three identifier fields plus the payment fields.
		if (Utils.loginReported) {
			
			pairs.add(new BasicNameValuePair("channel_key", Utils.channelKey));
			pairs.add(new BasicNameValuePair("android_id", Utils.androidId));
			pairs.add(new BasicNameValuePair("device_imei", Utils.imei));

			// Payment fields are URL-encoded as UTF-8. If encoding throws, only the identifiers
			// added above are posted.
			try {
				pairs.add(new BasicNameValuePair("pay_type", URLEncoder.encode(Utils.payType, "UTF-8")));
				pairs.add(new BasicNameValuePair("pay_billing", URLEncoder.encode(Utils.payBilling, "UTF-8")));
				pairs.add(new BasicNameValuePair("pay_code", URLEncoder.encode(Utils.payCode, "UTF-8")));
				pairs.add(new BasicNameValuePair("item_name", URLEncoder.encode(Utils.itemName, "UTF-8")));
				pairs.add(new BasicNameValuePair("item_price", URLEncoder.encode(Utils.itemPrice, "UTF-8")));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		else {
			// This branch sends every field of the login report first, so the server still
			// receives the device profile.
			try {
				pairs.add(new BasicNameValuePair("channel_key", Utils.channelKey));
				pairs.add(new BasicNameValuePair("package_name", Utils.packageName));
				pairs.add(new BasicNameValuePair("android_id", Utils.androidId));
				pairs.add(new BasicNameValuePair("device_imei", Utils.imei));
				pairs.add(new BasicNameValuePair("device_model", Utils.deviceModel));
				pairs.add(new BasicNameValuePair("device_brand", URLEncoder.encode(Utils.deviceBrand, "UTF-8")));
				pairs.add(new BasicNameValuePair("device_board", URLEncoder.encode(Utils.deviceBoard, "UTF-8")));
				pairs.add(new BasicNameValuePair("device_manufacturer", URLEncoder.encode(Utils.deviceManufacturer, "UTF-8")));
				pairs.add(new BasicNameValuePair("device_os", Utils.deviceOs));
				pairs.add(new BasicNameValuePair("device_version", Utils.deviceVersion));
				pairs.add(new BasicNameValuePair("local_country", Utils.localCountry));
				pairs.add(new BasicNameValuePair("local_language", Utils.localLanguage));
				pairs.add(new BasicNameValuePair("local_timezone", Utils.localTimezone));
				pairs.add(new BasicNameValuePair("network_type", Utils.networkType));
				pairs.add(new BasicNameValuePair("network_country_iso", Utils.networkCountryIso));
				pairs.add(new BasicNameValuePair("network_operator", Utils.networkOperator));
				pairs.add(new BasicNameValuePair("network_operator_name", Utils.networkOperatorName));
				pairs.add(new BasicNameValuePair("network_mac", Utils.networkMac));
				pairs.add(new BasicNameValuePair("network_ip", Utils.networkIp));
				pairs.add(new BasicNameValuePair("phone_type", Utils.phoneType));
				pairs.add(new BasicNameValuePair("phone_imsi", Utils.phoneImsi));
				pairs.add(new BasicNameValuePair("phone_tel", Utils.phoneTel));
				pairs.add(new BasicNameValuePair("sim_country_iso", Utils.simCountryIso));
				pairs.add(new BasicNameValuePair("sim_operator", Utils.simOperator));
				pairs.add(new BasicNameValuePair("sim_operator_name", Utils.simOperatorName));
				pairs.add(new BasicNameValuePair("sim_number", Utils.simNumber));
				pairs.add(new BasicNameValuePair("sim_state", Utils.simState));
				pairs.add(new BasicNameValuePair("screen_width", Utils.screenWidth));
				pairs.add(new BasicNameValuePair("screen_height", Utils.screenHeight));
				pairs.add(new BasicNameValuePair("screen_density", Utils.screenDensity));

				// The same payment fields as the other branch, added after the device fields.
				pairs.add(new BasicNameValuePair("pay_type", URLEncoder.encode(Utils.payType, "UTF-8")));
				pairs.add(new BasicNameValuePair("pay_billing", URLEncoder.encode(Utils.payBilling, "UTF-8")));
				pairs.add(new BasicNameValuePair("pay_code", URLEncoder.encode(Utils.payCode, "UTF-8")));
				pairs.add(new BasicNameValuePair("item_name", URLEncoder.encode(Utils.itemName, "UTF-8")));
				pairs.add(new BasicNameValuePair("item_price", URLEncoder.encode(Utils.itemPrice, "UTF-8")));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		
		String url = "" + Utils.sdkVersion;
		// The reply is ignored; onPayReported runs once the post returns, whatever it returned.
		Utils.httpPost(url, pairs); 
		Utils.onPayReported();
	}
}
