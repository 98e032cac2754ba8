/*
 * Background job that sends the old and new passwords to the password-edit endpoint and posts the
 * server's message to the activity's handler. On success it clears the saved password and closes
 * the screen. Any exception is posted to the same handler as a ChangePasswordErrorRunnable
 * instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2966092.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordTask
  implements Runnable
{
  final ChangePasswordClickListener owner;

  ChangePasswordTask(ChangePasswordClickListener owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    try
    {
      String oldPassword = this.owner.passwordField.getText().toString();
      String newPassword = this.owner.newPasswordField.getText().toString();
      ChangePasswordActivity activity = this.owner.owner.activity;
      // Both values are URL-encoded before they become the OldPassWord and NewPassWord query
      // parameters, and the shared common parameters are appended last.
      ChangePasswordResponse response = new ChangePasswordResponse(HttpClient.request(activity, UrlBuilder.getBaseUrl(activity, "") + "/passport/UserPswEdit." + UrlBuilder.pageExtension + "?" + "OldPassWord" + "=" + URLEncoder.encode(oldPassword) + "&" + "NewPassWord" + "=" + URLEncoder.encode(newPassword) + UrlBuilder.getCommonParams(activity), 0, false, true));
      // The message is posted before the success check, so it reaches the handler after a failure
      // as well as after a success.
      ChangePasswordActivity.getHandler(this.owner.owner.activity).post(new ChangePasswordResultRunnable(this, response.status.message));
      if (response.status.success)
      {
        // Only the stored password entry is blanked, and commit writes it synchronously on this
        // background thread.
        SharedPreferences.Editor editor = this.owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor.putString("password", "");
        editor.commit();
        this.owner.owner.activity.finish();
      }
      return;
    }
    catch (Exception e)
    {
      ChangePasswordActivity.getHandler(this.owner.owner.activity).post(new ChangePasswordErrorRunnable(this, e));
    }
  }
}
