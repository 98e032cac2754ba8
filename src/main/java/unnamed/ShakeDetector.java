/*
 * Listens to the accelerometer and reports shakes to a shake view. start registers at UI-rate
 * delivery only when the device has an accelerometer, and stop unregisters, ending further shake
 * reports.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import cn.ralrotra.client2966092.view.CShakeView;

/**
 * Tells a shake view of a shake: an acceleration over 2.5 g, at most one a second and a half.
 */
public final class ShakeDetector implements SensorEventListener {
	private final CShakeView view;
	private final SensorManager manager;
	/**
	 * Starting at -1500 lets the first shake pass the 1500 ms gap check whenever uptime is above
	 * zero.
	 */
	private long lastShake = -1500;

	public ShakeDetector(CShakeView view) {
		this.view = view;
		manager = (SensorManager) view.getContext().getSystemService(Context.SENSOR_SERVICE);
	}

	public void start() {
		Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor != null) {
			manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
		}
	}

	public void stop() {
		manager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		long now = SystemClock.uptimeMillis();
		// Dividing the magnitude by standard gravity gives g; x=20, y=15, z=0 is 25 m/s², about
		// 2.55 g, so it counts if 1.5 s have passed.
		if (Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH > 2.5 && now - lastShake > 1500) {
			lastShake = now;
			CShakeView.onShake(view);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
