package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK, which no registry serves: the fix that MyLocationOverlay shows.
 */
public final class LocationData {
	public double latitude;
	public double longitude;
	public float accuracy;
	public float direction;
}
