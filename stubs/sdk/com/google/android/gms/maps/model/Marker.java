package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

/**
 * Stand-in for Google Maps, which no registry here serves: a marker on a map, whose info window
 * the map shows.
 */
public final class Marker {
	private final GoogleMap map;
	private final LatLng position;
	private final String title;

	public Marker(GoogleMap map, MarkerOptions options) {
		this.map = map;
		this.position = options.position;
		this.title = options.title;
	}

	public LatLng getPosition() {
		return position;
	}

	public String getTitle() {
		return title;
	}

	public void showInfoWindow() {
		map.showInfoWindow(this);
	}

	public void hideInfoWindow() {
		if (isInfoWindowShown()) {
			map.showInfoWindow(null);
		}
	}

	public boolean isInfoWindowShown() {
		return map.shownMarker() == this;
	}
}
