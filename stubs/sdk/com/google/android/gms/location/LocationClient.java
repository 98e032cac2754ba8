package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Stand-in for the Google location client, which no registry here serves: while connected, the
 * last fix is the device's last known one (GPS, else network), set by the device, an emulator or
 * a test.
 */
public final class LocationClient {
	private final Context context;
	private boolean connected;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void connect() {
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}

	public Location getLastLocation() {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		return fix != null ? fix : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
	}
}
