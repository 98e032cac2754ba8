/*
 * Builds the change-password screen. It inflates the layout, finds the old and new password
 * fields, and attaches a listener to the submit view that starts the request. It then sets the
 * activity's title bar. ChangePasswordTask later reaches the stored activity through the
 * listener's owner field.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2966092.ChangePasswordActivity;
import cn.ralrotra.client2966092.R;

public final class ChangePasswordLayout extends RelativeLayout
{
  final ChangePasswordActivity activity;

  public ChangePasswordLayout(ChangePasswordActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    inflate(context, R.layout.change_password, this);
    EditText oldPasswordText = (EditText)findViewById(R.id.password_old);
    EditText newPasswordText = (EditText)findViewById(R.id.password_new);
    ((TextView)findViewById(R.id.password_submit)).setOnClickListener(new ChangePasswordClickListener(this, activity, oldPasswordText, newPasswordText));
    activity.setTitleBar(getResources().getString(R.string.change_password));
  }
}
