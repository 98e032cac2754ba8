package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2966092.ChangeUsernameActivity;

public final class ChangeUsernameLayout extends RelativeLayout
{
  final ChangeUsernameActivity activity;

  public ChangeUsernameLayout(ChangeUsernameActivity paramChangeUsernameActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramChangeUsernameActivity;
    inflate(paramContext, 2130903057, this);
    EditText passwordText = (EditText)findViewById(2131361864);
    EditText newNameText = (EditText)findViewById(2131361865);
    ((TextView)findViewById(2131361867)).setOnClickListener(new ChangeUsernameClickListener(this, paramChangeUsernameActivity, passwordText, newNameText));
    paramChangeUsernameActivity.setTitleBar(getResources().getString(2131165349));
  }
}
