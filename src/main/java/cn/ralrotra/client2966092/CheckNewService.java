package cn.ralrotra.client2966092;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;

import java.util.Calendar;

import unnamed.CheckNewTask;

/**
 * The "http" push mode: while background notification is on, checks the server for new content
 * at the chosen interval within the chosen hours; new content raises AlarmAlert.
 */
public class CheckNewService extends Service implements Runnable {
	private final Handler handler = new Handler();

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		handler.removeCallbacks(this);
		handler.post(this);
		return START_STICKY;
	}

	/** One round: checks now when the hour is within the settings' hours, then waits the interval. */
	@Override
	public void run() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		if (!prefs.getBoolean("bgnotification", true)) {
			stopSelf();
			return;
		}
		int start = Integer.parseInt(prefs.getString("starttime", "8"));
		int end = Integer.parseInt(prefs.getString("endtime", "22"));
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		if (start <= end ? hour >= start && hour <= end : hour >= start || hour <= end) {
			new Thread(new CheckNewTask(this)).start();
		}
		handler.postDelayed(this, Integer.parseInt(prefs.getString("interval", "30")) * 60000L);
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(this);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
