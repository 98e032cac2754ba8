/*
 * Background login request that sends the credentials to the login endpoint. On success it stores
 * the returned login string statically and in preferences, then closes LoginActivity with
 * RESULT_OK. A refusal posts LoginFailedRunnable with the whole response, and an exception posts
 * LoginErrorRunnable. Both go through the activity's handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2966092.LoginActivity;

import java.net.URLEncoder;

final class LoginTask
  implements Runnable
{
  final LoginClickListener owner;
  private String username;
  private String password;

  LoginTask(LoginClickListener owner, String username, String password)
  {
    this.owner = owner;
    this.username = username;
    this.password = password;
  }

  public final void run()
  {
    try
    {
      LoginActivity activity = this.owner.owner.activity;
      // The u and p parameters carry the URL-encoded, already trimmed username and password.
      LoginResponse response = new LoginResponse(HttpClient.request(activity, UrlBuilder.getBaseUrl(activity, "") + "/passport/UserLogin." + UrlBuilder.pageExtension + "?u=" + URLEncoder.encode(this.username) + "&p=" + URLEncoder.encode(this.password) + UrlBuilder.getCommonParams(activity), 0, false, true));
      if (response.status.success)
      {
        UrlBuilder.loginString = response.loginString;
        // The login string and the username are saved, and the password entry is written as an
        // empty string.
        SharedPreferences.Editor editor = this.owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor.putString("loginstr", response.loginString);
        editor.putString("username", this.username);
        editor.putString("password", "");
        editor.commit();
        // setResult has to come before finish for the caller to receive RESULT_OK.
        this.owner.owner.activity.setResult(Activity.RESULT_OK);
        this.owner.owner.activity.finish();
      }
      else
      {
        LoginActivity.getHandler(this.owner.owner.activity).post(new LoginFailedRunnable(this, response));
      }
    }
    catch (Exception e)
    {
      LoginActivity.getHandler(this.owner.owner.activity).post(new LoginErrorRunnable(this, e));
    }
  }
}
