/*
 * Holds process-wide static state for the billing and statistics code. It keeps device, locale,
 * network, telephony and screen facts captured once by init, plus the fields of the order being
 * paid. init must run before the other methods, because getConfig reads appContext and every other
 * field starts empty. init ends by installing the CrashHandler singleton as the default
 * uncaught-exception handler and calling StatisticsFacade.login. getConfig reads manifest
 * meta-data and httpPost sends a form-encoded POST and returns its body. The remaining methods
 * record login and pay outcomes through loginReported and the log tag that the tests read back.
 */
package com.dalvorio.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.http.message.BasicNameValuePair;

public class Utils {
	/**
	 * Both stay null until init; getConfig dereferences appContext, so calling it before init
	 * fails.
	 */
	public static Activity activity = null;
	public static Context appContext = null;
	/**
	 * String fields start as "" so a read before init gives an empty string rather than null; init
	 * overwrites all of them except the pay fields.
	 */
	public static String channelKey = "";
	public static String channelName = "";
	public static String sdkVersion = "";
	public static String packageName = "";
	public static String androidId = "";
	public static String imei = "";
	public static String deviceModel = "";
	public static String deviceBrand = "";
	public static String deviceBoard = "";
	public static String deviceManufacturer = "";
	public static String deviceOs = "";
	public static String deviceVersion = "";
	public static String localCountry = "";
	public static String localLanguage = "";
	public static String localTimezone = "";
	public static String networkType = "";
	public static String networkCountryIso = "";
	public static String networkOperator = "";
	public static String networkOperatorName = "";
	public static String networkMac = "";
	public static String networkIp = "";
	public static String phoneType = "";
	public static String phoneImsi = "";
	public static String phoneTel = "";
	public static String simCountryIso = "";
	public static String simOperator = "";
	public static String simOperatorName = "";
	public static String simNumber = "";
	public static String simState = "";
	public static String screenWidth = "";
	public static String screenHeight = "";
	public static String screenDensity = "";

	// The order being paid.
	public static String payType = "";
	/**
	 * Filled from an order-table entry; the tests show the entry gift,300001,b1,Gift,2.00 leaving
	 * payCode, payBilling, itemName and itemPrice as 300001, b1, Gift and 2.00.
	 */
	public static String payCode = "";
	public static String payBilling = "";
	public static String itemName = "";
	public static String itemPrice = "";
	public static String payClassName = "";
	public static boolean payEnabled = true;
	/**
	 * handleLoginResult sets this from the login answer and onPayReported forces it true; the
	 * tests reset it to false and poll it to know a report has come back.
	 */
	public static boolean loginReported = false;

	public static void init(Activity activity, String channelKey, String channelName, String sdkVersion) {
		Utils.activity = activity;
		// Taken right after the activity because every system service below is fetched from the
		// application context.
		appContext = activity.getApplicationContext();
		Utils.channelKey = channelKey;
		Utils.channelName = channelName;
		Utils.sdkVersion = sdkVersion;

		packageName = activity.getPackageName();
		// text turns a null from the platform into "", keeping the no-null rule; the Build, Locale
		// and TimeZone values are stored as returned.
		androidId = text(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
		deviceModel = Build.MODEL;
		deviceBrand = Build.BRAND;
		deviceBoard = Build.BOARD;
		deviceManufacturer = Build.MANUFACTURER;
		deviceOs = Build.VERSION.RELEASE;
		deviceVersion = String.valueOf(Build.VERSION.SDK_INT);
		localCountry = Locale.getDefault().getCountry();
		localLanguage = Locale.getDefault().getLanguage();
		localTimezone = TimeZone.getDefault().getID();

		NetworkInfo network = ((ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when no network is up, which is stored as "".
		networkType = network == null ? "" : network.getTypeName();
		WifiInfo wifi = ((WifiManager) appContext.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
		networkMac = text(wifi.getMacAddress());
		networkIp = Formatter.formatIpAddress(wifi.getIpAddress());

		TelephonyManager phone = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
		networkCountryIso = text(phone.getNetworkCountryIso());
		networkOperator = text(phone.getNetworkOperator());
		networkOperatorName = text(phone.getNetworkOperatorName());
		// Phone type and SIM state are int constants, stored as decimal strings.
		phoneType = String.valueOf(phone.getPhoneType());
		simCountryIso = text(phone.getSimCountryIso());
		simOperator = text(phone.getSimOperator());
		simOperatorName = text(phone.getSimOperatorName());
		simState = String.valueOf(phone.getSimState());
		// These need the phone permissions (the identifiers, since Android 10, a privileged app): without them
		// Android throws and the value stays empty.
		try {
			imei = text(phone.getDeviceId());
		} catch (SecurityException e) {
		}
		try {
			phoneImsi = text(phone.getSubscriberId());
		} catch (SecurityException e) {
		}
		try {
			phoneTel = text(phone.getLine1Number());
		} catch (SecurityException e) {
		}
		try {
			simNumber = text(phone.getSimSerialNumber());
		} catch (SecurityException e) {
		}

		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		screenWidth = String.valueOf(metrics.widthPixels);
		screenHeight = String.valueOf(metrics.heightPixels);
		// density is a float, so a density of 2 is stored as "2.0".
		screenDensity = String.valueOf(metrics.density);

		CrashHandler crashHandler = CrashHandler.getInstance();
		// The context is assigned before installing; installing replaces any existing default
		// handler, which is why the tests restore the previous one afterwards.
		crashHandler.context = appContext;
		Thread.setDefaultUncaughtExceptionHandler(crashHandler);

		// Called last, after every field above is set; the tests show its report is only queued
		// when init returns and later logs "login reported: ...".
		StatisticsFacade.login();
	}

	private static String text(String value) {
		return value == null ? "" : value;
	}

	// The value stored under key in the manifest's application meta-data, "" when there is none.
	public static String getConfig(String key) {
		try {
			// Meta-data is read from the PackageManager on every call; nothing is cached.
			Bundle metaData = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			if (metaData != null && metaData.get(key) != null) {
				// String.valueOf accepts any meta-data type, so an integer entry 5 comes back as
				// "5".
				return String.valueOf(metaData.get(key));
			}
		} catch (PackageManager.NameNotFoundException e) {
			log("getConfig: " + e);
		}
		return "";
	}

	// Posts pairs as a form and returns the response body, "" on any failure.
	public static String httpPost(String url, List<BasicNameValuePair> pairs) {
		try {
			// Pairs are joined as name=value with '&' and URL-encoded, so ("a","x y") and
			// ("b","1&2") become a=x+y&b=1%262.
			StringBuilder form = new StringBuilder();
			for (BasicNameValuePair pair : pairs) {
				if (form.length() > 0) {
					form.append('&');
				}
				form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
			}

			// The request runs on the calling thread and blocks it until the whole response has
			// been read.
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();

			// An error status of 400 or above makes getInputStream throw, so such a response also
			// ends as "".
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int count;
			while ((count = in.read(buffer)) != -1) {
				body.write(buffer, 0, count);
			}
			in.close();
			connection.disconnect();
			// The body is collected in 1024-byte chunks and decoded as UTF-8 only after the stream
			// ends.
			return body.toString("UTF-8");
		} catch (Exception e) {
			log("httpPost: " + e);
			return "";
		}
	}

	public static void handleLoginResult(String msg) {
		// Any non-empty answer counts as reported: "" gives false and "ok" gives true; the logged
		// line is the one the tests wait for.
		loginReported = msg.length() > 0;
		log("login reported: " + loginReported);
	}

	public static void onPayReported() {
		loginReported = true;
	}

	// The result of a pay that has no callback to go to.
	public static void sendPayResult(String code, String payCode) {
		// payCode here is the parameter, not the Utils.payCode field; the tests check lines such
		// as "pay result 3 for exit".
		log("pay result " + code + " for " + payCode);
	}

	public static void log(String msg) {
		// Every message uses the dalvorio_utils tag, which the tests read back through ShadowLog.
		Log.d("dalvorio_utils", msg);
	}
}
