/*
 * Sends the registration request off the UI thread. The user name and common parameters go in the
 * query string, phone and email are appended only when non-empty, and the password is posted as
 * the body. On success it stores the returned login string and user name, sets RESULT_OK and
 * finishes the activity. On a failed status or any exception, it posts an alert to run on the
 * view's thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.RegActivity;

import java.net.URLEncoder;

final class RegRequestRunnable
    implements Runnable
{

    private RegSubmitClickListener listener;
    private String username;
    private String password;
	private String phone;
	private String email;

    RegRequestRunnable(RegSubmitClickListener listener, String username, String password, String phone, String email)
    {
        this.listener = listener;
        this.username = username;
        this.password = password;
        this.phone = phone;
        this.email = email;
    }

    public final void run()
    {
        try
        {
            RegActivity activity = listener.view.activity;
            // URLEncoder.encode without a charset argument uses the platform default encoding.
            String url = (new StringBuilder()).append(UrlBuilder.getBaseUrl(activity, "")).append("/passport/UserReg.").append(UrlBuilder.pageExtension).append("?UserName=").append(URLEncoder.encode(username)).append(UrlBuilder.getCommonParams(activity)).toString();
            // A null or empty optional field adds nothing. For example, giving only an email
            // appends "&UserEmail=..." with no UserPhone parameter.
            if(phone != null && !phone.equals(""))
            {
                url = (new StringBuilder()).append(url).append("&UserPhone=").append(URLEncoder.encode(phone)).toString();
            }
            if(email != null && !email.equals(""))
            {
                url = (new StringBuilder()).append(url).append("&UserEmail=").append(URLEncoder.encode(email)).toString();
            }
            // The password goes in the POST body, out of the URL that servers and proxies log.
            LoginResponse response = new LoginResponse(HttpClient.post(activity, url, "PassWord=" + URLEncoder.encode(password)));
            if(response.status.success)
            {
                // LogoutConfirmListener clears this same static login string, so login state is
                // set and cleared in one place.
                UrlBuilder.loginString = response.loginString;
                SharedPreferences.Editor editor = listener.view.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("loginstr", response.loginString);
                editor.putString("username", username);
                // The password is stored as an empty string, which makes UserInfoView show its
                // not-saved text for this account.
                editor.putString("password", "");
                editor.commit();
                listener.view.activity.setResult(Activity.RESULT_OK);
                listener.view.activity.finish();
            } else
            {
                // The alert is posted through the view so that it runs on the UI thread rather
                // than on this worker thread.
                listener.view.post(new Runnable() {
                    public void run()
                    {
                        AlertHelper.showMessage(listener.view.activity, response.status.message, response.status);
                    }
                });
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            listener.view.post(new Runnable() {
                public void run()
                {
                    // On an exception, a generic load-failure message is shown with no status
                    // object.
                    AlertHelper.showMessage(listener.view.activity, listener.view.activity.getString(R.string.load_fail), null);
                }
            });
        }
    }
}
