/*
 * Background job that sends the password and the new user name to the name-edit endpoint. It
 * parses the reply as a LoginResponse and posts its message to the activity's handler. On success
 * it stores the returned login string and the new name, then closes the screen. Exceptions are
 * posted as a ChangeUsernameErrorRunnable.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2966092.ChangeUsernameActivity;

import java.net.URLEncoder;

final class ChangeUsernameTask
  implements Runnable
{
  final ChangeUsernameClickListener owner;

  ChangeUsernameTask(ChangeUsernameClickListener owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    try
    {
      String password = this.owner.passwordField.getText().toString();
      String newName = this.owner.newNameField.getText().toString();
      ChangeUsernameActivity activity = this.owner.owner.activity;
      // PassWord and NewUserName carry the URL-encoded values, followed by the common parameters.
      LoginResponse response = new LoginResponse(HttpClient.request(activity, UrlBuilder.getBaseUrl(activity, "") + "/passport/UserNameEdit." + UrlBuilder.pageExtension + "?" + "PassWord" + "=" + URLEncoder.encode(password) + "&" + "NewUserName" + "=" + URLEncoder.encode(newName) + UrlBuilder.getCommonParams(activity), 0, false, true));
      // Posted before the success check, so the message is delivered whatever the outcome.
      ChangeUsernameActivity.getHandler(this.owner.owner.activity).post(new ChangeUsernameResultRunnable(this, response.status.message));
      if (response.status.success)
      {
        // The new login string goes into the static UrlBuilder.loginString field, so code reading
        // that field sees it at once. It is then also persisted under "loginstr".
        UrlBuilder.loginString = response.loginString;
        SharedPreferences.Editor editor = this.owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor.putString("loginstr", response.loginString);
        // The name is saved as typed, without trimming.
        editor.putString("username", newName);
        editor.commit();
        this.owner.owner.activity.finish();
      }
      return;
    }
    catch (Exception e)
    {
      ChangeUsernameActivity.getHandler(this.owner.owner.activity).post(new ChangeUsernameErrorRunnable(this, e));
    }
  }
}
