/*
 * Click handler for the option row with id 2. It starts LocalSettingsActivity from the adapter's
 * OptionListActivity, which stays in the back stack beneath it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2966092.LocalSettingsActivity;

final class OpenSettingsClickListener
  implements View.OnClickListener
{
  private OptionListAdapter adapter;

  OpenSettingsClickListener(OptionListAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view)
  {
    this.adapter.activity.startActivity(new Intent(this.adapter.activity, LocalSettingsActivity.class));
  }
}
