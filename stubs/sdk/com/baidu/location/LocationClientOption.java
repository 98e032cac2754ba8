package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK, which no registry serves: whether a fix may come from GPS.
 */
public final class LocationClientOption {
	boolean openGps;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}
}
