package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK, which no registry serves: the layer that holds the user's fix
 * and whether the compass shows.
 */
public final class MyLocationOverlay extends Overlay {
	private LocationData data;
	private boolean compass;

	public MyLocationOverlay(MapView mapView) {
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public LocationData getMyLocation() {
		return data;
	}

	public void enableCompass() {
		compass = true;
	}

	public void disableCompass() {
		compass = false;
	}

	public boolean isCompassEnabled() {
		return compass;
	}
}
