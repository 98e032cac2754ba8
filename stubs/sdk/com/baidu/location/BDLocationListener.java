package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK, which no registry serves: told of each fix.
 */
public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
