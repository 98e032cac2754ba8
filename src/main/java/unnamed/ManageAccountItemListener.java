/*
 * Opens the account screen that matches the tapped row of the manage-account list, passing the
 * extra isExtends=true to it.
 */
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

  ManageAccountItemListener(ManageAccountLayout owner, ManageAccountActivity activity)
  {
    this.owner = owner;
  }

  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    Intent intent = new Intent();
    // Positions follow the row order set in ManageAccountLayout: 0 is change name, 1 is change
    // password, 2 is switch account through LoginActivity, and 3 is account info. Reordering one
    // of the two lists requires the same change in the other.
    switch (position)
    {
    case 0:
      intent.setClass(this.owner.activity, ChangeUsernameActivity.class);
      break;
    case 1:
      intent.setClass(this.owner.activity, ChangePasswordActivity.class);
      break;
    case 2:
      intent.setClass(this.owner.activity, LoginActivity.class);
      break;
    case 3:
      intent.setClass(this.owner.activity, UserInfoActivity.class);
      break;
    default:
      break;
    }
    // Added whichever of the screens is chosen, just before startActivity.
    intent.putExtra("isExtends", true);
    this.owner.activity.startActivity(intent);
  }
}
