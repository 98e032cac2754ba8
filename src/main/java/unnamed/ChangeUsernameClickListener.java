/*
 * Click handler for the change-username submit button. It keeps the layout, the password field and
 * the new-name field for the background task it starts.
 */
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

  ChangeUsernameClickListener(ChangeUsernameLayout owner, ChangeUsernameActivity activity, EditText passwordField, EditText newNameField)
  {
    this.owner = owner;
    this.passwordField = passwordField;
    this.newNameField = newNameField;
  }

  public final void onClick(View v)
  {
    // Sends the request from a new thread so the network call stays off the UI thread. Each click
    // starts a separate thread and request.
    new Thread(new ChangeUsernameTask(this)).start();
  }
}
