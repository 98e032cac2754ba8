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

  public LoginLayout(LoginActivity paramLoginActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramLoginActivity;
    inflate(paramContext, R.layout.login, this);
    EditText usernameText = (EditText)findViewById(R.id.login_name);
    EditText passwordText = (EditText)findViewById(R.id.login_password);
    ((TextView)findViewById(R.id.login_button)).setOnClickListener(new LoginClickListener(this, paramLoginActivity, usernameText, passwordText));
    paramLoginActivity.setTitleBar(getResources().getString(R.string.login_title));
  }
}
