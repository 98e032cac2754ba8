package com.baidu.mapapi;

/**
 * Stand-in for the Baidu map SDK, which no registry serves: the listener that BMapManager tells of
 * its network and key checks (0 is success).
 */
public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
