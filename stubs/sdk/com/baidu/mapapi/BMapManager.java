package com.baidu.mapapi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the Baidu map SDK, which no registry serves: the manager that checks the network
 * and the app's key at start and tells the listener. Its key check is a licence server's, and
 * like one it always refuses (code 300, permission denied); no network gives code 2.
 */
public final class BMapManager {
	private final Context context;

	public BMapManager(Context context) {
		this.context = context;
	}

	public boolean init(String key, MKGeneralListener listener) {
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (network == null || !network.isConnected()) {
			listener.onGetNetworkState(2);
		}
		listener.onGetPermissionState(300);
		return true;
	}
}
