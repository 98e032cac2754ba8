package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2966092.LoginActivity;

public final class LoginLayout extends RelativeLayout
{
  final LoginActivity activity;

  public LoginLayout(LoginActivity paramLoginActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramLoginActivity;
    inflate(paramContext, 2130903100, this);
    EditText usernameText = (EditText)findViewById(2131361929);
    EditText passwordText = (EditText)findViewById(2131362055);
    ((TextView)findViewById(2131362056)).setOnClickListener(new LoginClickListener(this, paramLoginActivity, usernameText, passwordText));
    paramLoginActivity.setTitleBar(getResources().getString(2131165356));
  }
}
