/*
 * Static helpers read the phone's subscriber id and active connection to report the carrier,
 * whether a network is usable, and the connection generation, all as NetworkInfo values. Each call
 * queries the system services again through the given Context and keeps no state.
 */
package com.alibaba.cchannel.kernel.offline;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.alibaba.cpush.codec.support.NetworkInfo;

public final class NetworkUtils {

	public static NetworkInfo.NetworkSP getNetworkSP(Context context) {
		NetworkInfo.NetworkSP networkSP = NetworkInfo.NetworkSP.UNKNOWN;
		// "phone" and "connectivity" are the string values of the Context service-name constants;
		// getSubscriberId can return null, and then the result stays UNKNOWN.
		String subscriberId = ((TelephonyManager) context.getSystemService("phone")).getSubscriberId();
		if (subscriberId != null) {
			// Matches on the leading digits of the subscriber id; two prefixes map to
			// CHINA_MOBILE, and any prefix not listed leaves UNKNOWN.
			if (subscriberId.startsWith("46000")) {
				networkSP = NetworkInfo.NetworkSP.CHINA_MOBILE;
			} else if (subscriberId.startsWith("46002")) {
				networkSP = NetworkInfo.NetworkSP.CHINA_MOBILE;
			} else if (subscriberId.startsWith("46001")) {
				networkSP = NetworkInfo.NetworkSP.CHINA_UNICOM;
			} else if (subscriberId.startsWith("46003")) {
				networkSP = NetworkInfo.NetworkSP.CHINA_TELECOM;
			}
		}
		return networkSP;
	}

	public static boolean isNetworkAvailable(Context context) {
		boolean isNetworkAvailable = false;
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService("connectivity");
		android.net.NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// With no active network the answer is false; otherwise it is whatever isAvailable reports
		// for that network.
		if (activeNetworkInfo != null) {
			isNetworkAvailable = activeNetworkInfo.isAvailable();
		}
		return isNetworkAvailable;
	}

	public static NetworkInfo.NetworkType getNetworkType(Context context) {
		NetworkInfo.NetworkType networkType = NetworkInfo.NetworkType.UNKNOWN;

		ConnectivityManager connManager = ((ConnectivityManager) context.getSystemService("connectivity"));
		android.net.NetworkInfo activeNetworkInfo = connManager.getActiveNetworkInfo();
		// Wi-Fi wins whenever it is the active network; in every other case, including when there
		// is no active network, the radio technology reported by TelephonyManager decides.
		if ((activeNetworkInfo != null) && (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI)) {
			networkType = NetworkInfo.NetworkType.WIFI;

		} else {
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");

			// Each listed radio technology maps to one generation, for example HSPA gives G3 and
			// LTE gives G4; any value not listed falls through to UNKNOWN.
			switch (telephonyManager.getNetworkType()) {

			case TelephonyManager.NETWORK_TYPE_GPRS: // 1
			case TelephonyManager.NETWORK_TYPE_EDGE: // 2
			case TelephonyManager.NETWORK_TYPE_1xRTT: // 7
			case TelephonyManager.NETWORK_TYPE_CDMA: // 4
			case TelephonyManager.NETWORK_TYPE_IDEN: // 11
				networkType = NetworkInfo.NetworkType.G2;
				break;

			case TelephonyManager.NETWORK_TYPE_UMTS: // 3
			case TelephonyManager.NETWORK_TYPE_HSDPA: // 8
			case TelephonyManager.NETWORK_TYPE_HSPA: // 10
			case TelephonyManager.NETWORK_TYPE_HSUPA: // 9
			case TelephonyManager.NETWORK_TYPE_EVDO_0: // 5
			case TelephonyManager.NETWORK_TYPE_EVDO_A: // 6
			case TelephonyManager.NETWORK_TYPE_EVDO_B: // 12
			case TelephonyManager.NETWORK_TYPE_EHRPD: // 14
			case TelephonyManager.NETWORK_TYPE_HSPAP: // 15
				networkType = NetworkInfo.NetworkType.G3;
				break;

			case TelephonyManager.NETWORK_TYPE_LTE: // 13
				networkType = NetworkInfo.NetworkType.G4;
				break;

			default:
				networkType = NetworkInfo.NetworkType.UNKNOWN;
				break;
			}
		}
		return networkType;
	}
}
