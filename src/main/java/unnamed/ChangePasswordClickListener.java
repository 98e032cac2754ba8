/*
 * Click handler for the change-password submit button. It keeps the layout and both password
 * fields so that the background task it starts can read them through this object.
 */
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

  ChangePasswordClickListener(ChangePasswordLayout owner, ChangePasswordActivity activity, EditText passwordField, EditText newPasswordField)
  {
    this.owner = owner;
    this.passwordField = passwordField;
    this.newPasswordField = newPasswordField;
  }

  public final void onClick(View v)
  {
    // Runs the request on a new thread to keep network work off the UI thread. Each click starts
    // its own thread and sends its own request.
    new Thread(new ChangePasswordTask(this)).start();
  }
}
