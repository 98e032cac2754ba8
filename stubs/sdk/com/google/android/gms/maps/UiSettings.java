package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps, which no registry here serves: whether the compass shows.
 */
public final class UiSettings {
	private boolean compass;

	public void setCompassEnabled(boolean compass) {
		this.compass = compass;
	}

	public boolean isCompassEnabled() {
		return compass;
	}
}
