package com.baidu.location;

import android.location.Location;

/**
 * Stand-in for the Baidu location SDK, which no registry serves: a fix taken from the device's
 * location service.
 */
public final class BDLocation {
	private final Location location;

	BDLocation(Location location) {
		this.location = location;
	}

	public double getLatitude() {
		return location.getLatitude();
	}

	public double getLongitude() {
		return location.getLongitude();
	}

	public float getRadius() {
		return location.getAccuracy();
	}

	public float getDerect() {
		return location.getBearing();
	}
}
