/*
 * Checkbox listener for vibration. It shows the switch_on or switch_off label as the summary and
 * stores the Boolean under "vibrate" in the same preferences file the other settings listeners
 * use. The write is committed synchronously before returning true, so the checkbox accepts the
 * change.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client2966092.LocalSettingsActivity;
import cn.ralrotra.client2966092.R;

public final class VibrateToggleListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private CheckBoxPreference preference;

  public VibrateToggleListener(LocalSettingsActivity activity, CheckBoxPreference preference)
  {
    this.activity = activity;
    this.preference = preference;
  }

  @Override
  public final boolean onPreferenceChange(Preference changed, Object value)
  {
    this.preference.setSummary(((Boolean)value).booleanValue() ? this.activity.getString(R.string.switch_on) : this.activity.getString(R.string.switch_off));
    this.activity.getSharedPreferences("cn.ralrotra.client2966092_preferences", Context.MODE_PRIVATE).edit().putBoolean("vibrate", (Boolean)value).commit();
    return true;
  }
}
