/*
 * Builds the change-username screen. It inflates the layout, finds the password and new-name
 * fields, and attaches a listener to the submit view that starts the request. It then sets the
 * title bar. ChangeUsernameTask later reads the stored activity through the listener's owner
 * field.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2966092.ChangeUsernameActivity;
import cn.ralrotra.client2966092.R;

public final class ChangeUsernameLayout extends RelativeLayout
{
  final ChangeUsernameActivity activity;

  public ChangeUsernameLayout(ChangeUsernameActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    inflate(context, R.layout.change_username, this);
    EditText passwordText = (EditText)findViewById(R.id.username_password);
    EditText newNameText = (EditText)findViewById(R.id.username_new);
    ((TextView)findViewById(R.id.username_submit)).setOnClickListener(new ChangeUsernameClickListener(this, activity, passwordText, newNameText));
    activity.setTitleBar(getResources().getString(R.string.change_user_name));
  }
}
