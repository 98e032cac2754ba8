/*
 * Validates the login form when the button is clicked and starts a LoginTask on a new thread with
 * the entered credentials.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2966092.LoginActivity;

final class LoginClickListener
  implements View.OnClickListener
{
  final LoginLayout owner;
  private EditText usernameField;
  private EditText passwordField;

  LoginClickListener(LoginLayout owner, LoginActivity activity, EditText usernameField, EditText passwordField)
  {
    this.owner = owner;
    this.usernameField = usernameField;
    this.passwordField = passwordField;
  }

  public final void onClick(View v)
  {
    // Both values are trimmed on the UI thread before the task starts. If either ends up empty,
    // for example "   ", the click does nothing and gives no feedback.
    String username = this.usernameField.getText().toString().trim();
    String password = this.passwordField.getText().toString().trim();
    if ((username != null) && (password != null) && (!username.equals("")) && (!password.equals("")))
    {
      new Thread(new LoginTask(this, username, password)).start();
    }
  }
}
