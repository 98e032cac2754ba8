package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2966092.ChangePasswordActivity;

final class ChangePasswordClickListener
  implements View.OnClickListener
{
  final ChangePasswordLayout owner;
  final EditText passwordField;
  final EditText newPasswordField;

  ChangePasswordClickListener(ChangePasswordLayout paramChangePasswordLayout, ChangePasswordActivity paramChangePasswordActivity, EditText paramEditText1, EditText paramEditText2)
  {
    this.owner = paramChangePasswordLayout;
    this.passwordField = paramEditText1;
    this.newPasswordField = paramEditText2;
  }

  public final void onClick(View paramView)
  {
    new Thread(new ChangePasswordTask(this)).start();
  }
}
