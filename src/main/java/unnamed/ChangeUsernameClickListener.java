package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2966092.ChangeUsernameActivity;

final class ChangeUsernameClickListener
  implements View.OnClickListener
{
  final ChangeUsernameLayout owner;
  final EditText passwordField;
  final EditText newNameField;

  ChangeUsernameClickListener(ChangeUsernameLayout paramChangeUsernameLayout, ChangeUsernameActivity paramChangeUsernameActivity, EditText paramEditText1, EditText paramEditText2)
  {
    this.owner = paramChangeUsernameLayout;
    this.passwordField = paramEditText1;
    this.newNameField = paramEditText2;
  }

  public final void onClick(View paramView)
  {
    new Thread(new ChangeUsernameTask(this)).start();
  }
}
