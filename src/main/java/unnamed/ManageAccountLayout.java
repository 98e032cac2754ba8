/*
 * Builds the manage-account screen: a four-option list whose clicks ManageAccountItemListener
 * handles, plus the title bar.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2966092.ManageAccountActivity;
import cn.ralrotra.client2966092.R;

public final class ManageAccountLayout extends RelativeLayout
{
  final ManageAccountActivity activity;

  public ManageAccountLayout(ManageAccountActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    inflate(context, R.layout.option_list, this);
    // The ListView is stored on the activity's listView field, so the activity and this layout
    // share the same list.
    activity.listView = ((ListView)findViewById(R.id.option_list));
    activity.listView.setDividerHeight(1);
    // The order of these strings fixes the positions that ManageAccountItemListener switches on.
    activity.listView.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, new String[] { activity.getString(R.string.change_user_name), activity.getString(R.string.change_password), activity.getString(R.string.switch_account), activity.getString(R.string.account_info) }));
    activity.listView.setOnItemClickListener(new ManageAccountItemListener(this, activity));
    activity.setTitleBar(getResources().getString(R.string.account_manage));
  }
}
