/*
 * Builds the login screen. It inflates the layout, finds the name and password fields, attaches a
 * listener to the login button that validates them and starts the request, and sets the title bar.
 * LoginTask reaches the stored activity through the listener's owner field.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2966092.LoginActivity;
import cn.ralrotra.client2966092.R;

public final class LoginLayout extends RelativeLayout
{
  final LoginActivity activity;

  public LoginLayout(LoginActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    inflate(context, R.layout.login, this);
    EditText usernameText = (EditText)findViewById(R.id.login_name);
    EditText passwordText = (EditText)findViewById(R.id.login_password);
    ((TextView)findViewById(R.id.login_button)).setOnClickListener(new LoginClickListener(this, activity, usernameText, passwordText));
    activity.setTitleBar(getResources().getString(R.string.login_title));
  }
}
