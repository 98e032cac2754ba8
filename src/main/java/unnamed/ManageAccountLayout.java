package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2966092.ManageAccountActivity;

public final class ManageAccountLayout extends RelativeLayout
{
  final ManageAccountActivity activity;

  public ManageAccountLayout(ManageAccountActivity paramManageAccountActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramManageAccountActivity;
    inflate(paramContext, 2130903137, this);
    paramManageAccountActivity.listView = ((ListView)findViewById(2131362126));
    paramManageAccountActivity.listView.setDividerHeight(1);
    paramManageAccountActivity.listView.setAdapter(new ArrayAdapter(paramManageAccountActivity, 17367043, new String[] { paramManageAccountActivity.getString(2131165349), paramManageAccountActivity.getString(2131165350), paramManageAccountActivity.getString(2131165351), paramManageAccountActivity.getString(2131165352) }));
    paramManageAccountActivity.listView.setOnItemClickListener(new ManageAccountItemListener(this, paramManageAccountActivity));
    paramManageAccountActivity.setTitleBar(getResources().getString(2131165283));
  }
}
