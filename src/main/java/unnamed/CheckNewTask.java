/*
 * Checks for new content off the main thread: reads the last seen id, asks the server past it,
 * saves the newer id and opens the alarm screen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cn.ralrotra.client2966092.AlarmAlert;

/**
 * Asks the server for content newer than the last seen; new content raises the alarm screen.
 */
public final class CheckNewTask implements Runnable {
	private final Context context;

	public CheckNewTask(Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		try {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			// 0 is the starting point when nothing has been seen yet.
			AlarmInfo info = ApiClient.checkNew(context, prefs.getLong("NewLastID", 0));
			if (info != null) {
				prefs.edit().putLong("NewLastID", info.newLastId).commit();
				Intent intent = new Intent(context, AlarmAlert.class);
				// Starting an activity from a context that may not be an activity needs a new
				// task.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("AlarmInfo", info);
				context.startActivity(intent);
			}
		} catch (Exception e) {
			ApiClient.logError("CheckNewTask", "check failed", e);
		}
	}
}
