/*
 * Gathers telephony and build details that identify the device. The device key joins device id,
 * subscriber id and MAC address with "@#@". The soft-info string is a URL-encoded query fragment
 * of the ids plus brand and SDK level. Both are built once and cached; loadDeviceInfo refreshes
 * the static fields and clears the soft-info cache.
 */
package com.telnelor.ilookji;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.telnelor.util.Logger;
import com.telnelor.util.NetworkUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class DeviceInfo {

	private static String imsi = "";
	private static String imei = "";
	private static String sdkVersion = "";
	private static String brand = "";

	private static String deviceKeyCache;

	public static String getDeviceKey() {
		// Built once per process; later changes to the identifiers or the MAC are not picked up.
		if (deviceKeyCache == null) {
			loadDeviceInfo();
			String mac = NetworkUtil.getMacAddress(ShareApplication.getInstance());
			deviceKeyCache = imei + "@#@" + imsi + "@#@" + mac;
		}

		return deviceKeyCache;
	}

	private static String softInfoCache = null;

	private static void appendParam(StringBuffer buffer, String format,
			String data) {
		if (data != null) {
			// Replacing & and = stops a value from breaking the key=value&... layout.
			data = data.replace("&", "_");
			data = data.replace("=", "_");
		}
		buffer.append(String.format(format, data));
	}

	public static String getSoftInfo() {
		String info = softInfoCache;
		// An empty cache forces a rebuild; loadDeviceInfo clears the cache first, and the result
		// is stored after encoding.
		if (TextUtils.isEmpty(info)) {
			loadDeviceInfo();
			StringBuffer buffer = new StringBuffer();
			appendParam(buffer, "&imei=%s", imei);
			appendParam(buffer, "&imsi=%s", imsi);
			appendParam(buffer, "&ua=%s", brand);
			appendParam(buffer, "&adv=%s", sdkVersion);
			info = buffer.toString();
			Logger.debug("", "getSoftInfo:" + info);
			try {
				// Example: "&imei=123" is encoded to "%26imei%3D123".
				info = URLEncoder.encode(info, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		softInfoCache = info;
		return info;
	}

	private static void loadDeviceInfo() {
		try {
			TelephonyManager tm = (TelephonyManager) ShareApplication
					.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
			String deviceId = tm.getDeviceId();
			String subscriberId = tm.getSubscriberId();

			// An empty telephony value leaves the earlier stored value in place.
			if (!TextUtils.isEmpty(subscriberId)) {
				imsi = subscriberId;
			}

			if (!TextUtils.isEmpty(deviceId)) {
				imei = deviceId;
			}

			sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
			String brand = Build.BRAND;
			if (!TextUtils.isEmpty(brand)) {
				DeviceInfo.brand = brand;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		softInfoCache = null;
	}

}
