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

  public ManageAccountLayout(ManageAccountActivity paramManageAccountActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramManageAccountActivity;
    inflate(paramContext, R.layout.option_list, this);
    paramManageAccountActivity.listView = ((ListView)findViewById(R.id.option_list));
    paramManageAccountActivity.listView.setDividerHeight(1);
    paramManageAccountActivity.listView.setAdapter(new ArrayAdapter(paramManageAccountActivity, android.R.layout.simple_list_item_1, new String[] { paramManageAccountActivity.getString(R.string.change_user_name), paramManageAccountActivity.getString(R.string.change_password), paramManageAccountActivity.getString(R.string.switch_account), paramManageAccountActivity.getString(R.string.account_info) }));
    paramManageAccountActivity.listView.setOnItemClickListener(new ManageAccountItemListener(this, paramManageAccountActivity));
    paramManageAccountActivity.setTitleBar(getResources().getString(R.string.account_manage));
  }
}
