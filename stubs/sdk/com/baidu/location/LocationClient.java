package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Stand-in for the Baidu location SDK, which no registry serves: while started, a request hands
 * the device's last known fix (GPS first when the option allows it, then network) to the
 * listeners on the main thread; there is none without a fix. The fix is what the device's
 * location service holds: set by the device, an emulator or a test.
 */
public final class LocationClient {
	private final Context context;
	private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	public void requestLocation() {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location fix = option.openGps ? manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
		if (fix == null) {
			fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}
		if (!started || fix == null) {
			return;
		}
		final BDLocation location = new BDLocation(fix);
		handler.post(new Runnable() {
			@Override
			public void run() {
				for (BDLocationListener listener : listeners) {
					listener.onReceiveLocation(location);
				}
			}
		});
	}
}
