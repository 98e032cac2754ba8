package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2966092.OptionListActivity;

public final class OptionListLayout extends RelativeLayout
{
  public OptionListLayout(OptionListActivity activity, Context context)
  {
    super(context);
    // The activity's list field is set from the inflated layout before populateList runs.
    inflate(context, 2130903137, this);
    activity.listView = ((ListView)findViewById(2131362126));
    activity.listView.setDividerHeight(1);
    OptionListActivity.populateList(activity);
  }
}
