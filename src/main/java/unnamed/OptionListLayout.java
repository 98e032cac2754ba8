/*
 * Root view of the option list screen. It inflates option_list into itself and stores its ListView
 * on the activity with one-pixel dividers. Only after listView is assigned does it call
 * populateList.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2966092.OptionListActivity;
import cn.ralrotra.client2966092.R;

public final class OptionListLayout extends RelativeLayout
{
  public OptionListLayout(OptionListActivity activity, Context context)
  {
    super(context);
    inflate(context, R.layout.option_list, this);
    activity.listView = ((ListView)findViewById(R.id.option_list));
    activity.listView.setDividerHeight(1);
    OptionListActivity.populateList(activity);
  }
}
