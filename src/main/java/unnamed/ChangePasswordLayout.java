package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2966092.ChangePasswordActivity;

public final class ChangePasswordLayout extends RelativeLayout
{
  final ChangePasswordActivity activity;

  public ChangePasswordLayout(ChangePasswordActivity paramChangePasswordActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramChangePasswordActivity;
    inflate(paramContext, 2130903063, this);
    EditText oldPasswordText = (EditText)findViewById(2131361880);
    EditText newPasswordText = (EditText)findViewById(2131361881);
    ((TextView)findViewById(2131361882)).setOnClickListener(new ChangePasswordClickListener(this, paramChangePasswordActivity, oldPasswordText, newPasswordText));
    paramChangePasswordActivity.setTitleBar(getResources().getString(2131165350));
  }
}
