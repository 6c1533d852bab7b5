/*
 * Keeps the latest network state in static fields and refreshes it from ConnectivityManager.
 * createHttpClient and refreshConnected refresh it before they read it; isConnected does not.
 */
package com.ixvibex.mob;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.apache.http.HttpHost;
import org.apache.http.impl.client.DefaultHttpClient;

public class NetworkUtil {
	private static boolean connected = false;
	private static String subtypeName;
	private static String extraInfo;
	private static int networkType = -1;

	public static DefaultHttpClient createHttpClient(
			ABaseApplication application) {
		updateNetworkState(null, application);
		DefaultHttpClient httpClient = new DefaultHttpClient();
		// A default-route proxy is set only after init has succeeded, while connected, and when
		// extraInfo contains "ctwap" in any letter case.
		if ((application.isInitialized()) && (connected)) {
			if (extraInfo != null) {
				if (extraInfo.toLowerCase().contains("ctwap")) {
					HttpHost proxy = new HttpHost("", 80);

					httpClient.getParams().setParameter(
							"http.route.default-proxy", proxy);
				}
			}
		}

		return httpClient;
	}

	public static void updateNetworkState(NetworkInfo networkInfo,
			ABaseApplication application) {
		// A null argument means the active network is queried now.
		if (networkInfo == null) {
			ConnectivityManager conn = (ConnectivityManager) application
					.getSystemService("connectivity");

			if (conn != null) {
				networkInfo = conn.getActiveNetworkInfo();
			}
		}

		// Only null, DISCONNECTED and CONNECTED change the fields; other states, such as
		// CONNECTING, leave all four as they were.
		if ((networkInfo == null)
				|| (networkInfo.getState() == NetworkInfo.State.DISCONNECTED)) {
			connected = false;
			networkType = -1;
			subtypeName = null;
			extraInfo = null;
		} else if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
			connected = true;
			networkType = networkInfo.getType();
			subtypeName = networkInfo.getSubtypeName();
			extraInfo = networkInfo.getExtraInfo();
			// Falls back to the type name, so extraInfo is non-null whenever the state is
			// connected.
			if (extraInfo == null)
				extraInfo = networkInfo.getTypeName();
		}
	}

	public static boolean isConnected() {
		return connected;
	}

	public static boolean refreshConnected(ABaseApplication application) {
		updateNetworkState(null, application);
		return connected;
	}
}
