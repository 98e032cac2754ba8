/*
 * Checkbox listener that turns background notifications on or off. It starts or stops the service
 * picked by the push_mode string: CheckNewService for "http", TuisongService for "socket". It then
 * sets the summary to switch_on or switch_off and stores the choice under "bgnotification". If
 * push_mode is neither string, no service is touched, but the summary and stored flag still
 * change.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client2966092.CheckNewService;
import cn.ralrotra.client2966092.LocalSettingsActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.push.TuisongService;

public final class NotificationToggleListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private CheckBoxPreference preference;

  public NotificationToggleListener(LocalSettingsActivity activity, CheckBoxPreference preference)
  {
    this.activity = activity;
    this.preference = preference;
  }

  @Override
  public final boolean onPreferenceChange(Preference changed, Object value)
  {
    // One editor is opened here and committed in whichever branch runs.
    SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.ralrotra.client2966092_preferences", Context.MODE_PRIVATE).edit();
    // The cast relies on the preference passing a Boolean, as a CheckBoxPreference does.
    if ((Boolean)value)
    {
      if (this.activity.getString(R.string.push_mode).equals("http"))
        this.activity.startService(new Intent(this.activity, CheckNewService.class));
      // The two checks are separate ifs, but push_mode can equal only one of the strings, so at
      // most one service is started; the same holds for stopping below.
      if (this.activity.getString(R.string.push_mode).equals("socket"))
        this.activity.startService(new Intent(this.activity, TuisongService.class));
      this.preference.setSummary(this.activity.getString(R.string.switch_on));
      editor.putBoolean("bgnotification", true);
      editor.commit();
    }
    else
    {
      if (this.activity.getString(R.string.push_mode).equals("http"))
        this.activity.stopService(new Intent(this.activity, CheckNewService.class));
      if (this.activity.getString(R.string.push_mode).equals("socket"))
        this.activity.stopService(new Intent(this.activity, TuisongService.class));
      this.preference.setSummary(this.activity.getString(R.string.switch_off));
      editor.putBoolean("bgnotification", false);
      editor.commit();
    }
    // Returning true lets the checkbox show the new state.
    return true;
  }
}
