/*
 * Builds the local settings screen from an XML preference resource, then gives each of its five
 * preferences a summary taken from its stored state and one change listener that is handed this
 * activity and the preference. The two hour lists show their value plus an hour suffix, the
 * interval list shows the label of its chosen entry, and the two checkboxes show an on or off
 * string. The interval arrays are loaded into public fields before any listener is attached.
 */
package cn.ralrotra.client2966092;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.EndTimeChangeListener;
import unnamed.IntervalChangeListener;
import unnamed.NotificationToggleListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibrateToggleListener;

/**
 * Local settings: background notification, the check interval, the hours to receive in, and
 * vibration. Each change is saved by its listener, which also starts or stops the push service.
 */
public class LocalSettingsActivity extends PreferenceActivity {
	/**
	 * Filled from resource arrays in onCreate; null before then.
	 */
	public String[] intervalValues;
	public String[] intervalNames;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before every findPreference call below, which looks up keys in the inflated
		// hierarchy.
		addPreferencesFromResource(R.xml.local_settings);
		intervalValues = getResources().getStringArray(R.array.interval_values);
		intervalNames = getResources().getStringArray(R.array.interval_names);
		ListPreference start = (ListPreference) findPreference("starttime");
		// The summary is the stored value followed by the suffix string; a stored "8" shows as "8"
		// then the suffix.
		start.setSummary(start.getValue() + getString(R.string.hour_suffix));
		start.setOnPreferenceChangeListener(new StartTimeChangeListener(this, start));
		ListPreference end = (ListPreference) findPreference("endtime");
		end.setSummary(end.getValue() + getString(R.string.hour_suffix));
		end.setOnPreferenceChangeListener(new EndTimeChangeListener(this, end));
		ListPreference interval = (ListPreference) findPreference("interval");
		// getEntry gives the display label that matches the stored value, not the raw value
		// itself.
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new IntervalChangeListener(this, interval));
		CheckBoxPreference notification = (CheckBoxPreference) findPreference("bgnotification");
		// Uses the setSummary overload that takes a string resource id.
		notification.setSummary(notification.isChecked() ? R.string.switch_on : R.string.switch_off);
		notification.setOnPreferenceChangeListener(new NotificationToggleListener(this, notification));
		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setSummary(vibrate.isChecked() ? R.string.switch_on : R.string.switch_off);
		vibrate.setOnPreferenceChangeListener(new VibrateToggleListener(this, vibrate));
	}
}
