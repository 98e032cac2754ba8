/*
 * Preference listener for the polling interval. It shows the display name that matches the chosen
 * value and stores the value under "interval". In http push mode it also stops and starts
 * CheckNewService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client2966092.CheckNewService;
import cn.ralrotra.client2966092.LocalSettingsActivity;
import cn.ralrotra.client2966092.R;

public final class IntervalChangeListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private ListPreference preference;

  public IntervalChangeListener(LocalSettingsActivity activity, ListPreference preference)
  {
    this.activity = activity;
    this.preference = preference;
  }

  @Override
  public final boolean onPreferenceChange(Preference changed, Object value)
  {
    int index;
    // The loop searches the first three entries of intervalValues, and the index it stops at
    // selects the parallel entry in intervalNames. Example: a value equal to intervalValues[1]
    // stops the loop at 1, so intervalNames[1] becomes the summary.
    for (index = 0; index < 3 && !this.activity.intervalValues[index].equals(value); index++) {}
    this.preference.setSummary(this.activity.intervalNames[index]);
    SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.ralrotra.client2966092_preferences", Context.MODE_PRIVATE).edit();
    editor.putString("interval", (String)value);
    editor.commit();
    // The polling service only picks up the new interval on restart
    if (this.activity.getString(R.string.push_mode).equals("http"))
    {
      this.activity.stopService(new Intent(this.activity, CheckNewService.class));
      this.activity.startService(new Intent(this.activity, CheckNewService.class));
    }
    // Returning true lets the ListPreference keep the new value.
    return true;
  }
}
