package cn.ralrotra.client2966092;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;

import unnamed.AlarmDismissListener;
import unnamed.AlarmInfo;
import unnamed.AlarmOpenListener;

/**
 * The alarm screen that new content raises: tells it (vibrating when the settings say so) and
 * offers to open it in main or to close.
 */
public class AlarmAlert extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AlarmInfo info = (AlarmInfo) getIntent().getSerializableExtra("AlarmInfo");
		if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("vibrate", true)) {
			((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(500);
		}
		new AlertDialog.Builder(this).setIcon(R.drawable.icon).setTitle(R.string.app_name).setMessage(info.newContent)
				.setPositiveButton(R.string.alarm_open, new AlarmOpenListener(this, info))
				.setNegativeButton(R.string.alarm_close, new AlarmDismissListener(this)).setCancelable(false).show();
	}
}
