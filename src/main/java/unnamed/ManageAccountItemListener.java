package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2966092.ChangePasswordActivity;
import cn.ralrotra.client2966092.ChangeUsernameActivity;
import cn.ralrotra.client2966092.LoginActivity;
import cn.ralrotra.client2966092.ManageAccountActivity;
import cn.ralrotra.client2966092.UserInfoActivity;

final class ManageAccountItemListener
  implements AdapterView.OnItemClickListener
{
  private ManageAccountLayout owner;

  ManageAccountItemListener(ManageAccountLayout paramManageAccountLayout, ManageAccountActivity paramManageAccountActivity)
  {
    this.owner = paramManageAccountLayout;
  }

  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Intent localIntent = new Intent();
    switch (paramInt)
    {
    case 0:
      localIntent.setClass(this.owner.activity, ChangeUsernameActivity.class);
      break;
    case 1:
      localIntent.setClass(this.owner.activity, ChangePasswordActivity.class);
      break;
    case 2:
      localIntent.setClass(this.owner.activity, LoginActivity.class);
      break;
    case 3:
      localIntent.setClass(this.owner.activity, UserInfoActivity.class);
      break;
    default:
      break;
    }
    localIntent.putExtra("isExtends", true);
    this.owner.activity.startActivity(localIntent);
  }
}
