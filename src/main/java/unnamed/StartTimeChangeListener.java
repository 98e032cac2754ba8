/*
 * Preference listener for the start-time list. When the user picks a value, it shows that value
 * followed by the hour_suffix string as the summary. It also stores the raw string under
 * "starttime" in the app's preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client2966092.LocalSettingsActivity;
import cn.ralrotra.client2966092.R;

public final class StartTimeChangeListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private ListPreference preference;

  public StartTimeChangeListener(LocalSettingsActivity activity, ListPreference preference)
  {
    this.activity = activity;
    this.preference = preference;
  }

  @Override
  public final boolean onPreferenceChange(Preference changed, Object value)
  {
    this.preference.setSummary((String)value + this.activity.getString(R.string.hour_suffix));
    SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.ralrotra.client2966092_preferences", Context.MODE_PRIVATE).edit();
    editor.putString("starttime", (String)value);
    // commit writes synchronously on the calling thread. Returning true afterwards lets the
    // ListPreference accept the new value.
    editor.commit();
    return true;
  }
}
