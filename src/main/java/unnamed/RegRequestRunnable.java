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

    RegRequestRunnable(RegSubmitClickListener regsubmitclicklistener, String userName, String passWord, String userPhone, String userEmail)
    {
        listener = regsubmitclicklistener;
        username = userName;
        password = passWord;
        phone = userPhone;
        email = userEmail;
    }

    public final void run()
    {
        try
        {
            RegActivity regactivity = listener.view.activity;
            String name = username;
            String pass = password;
            String userPhone = phone;
            String userEmail = email;
            String url = (new StringBuilder()).append(UrlBuilder.getBaseUrl(regactivity, "")).append("/passport/UserReg.").append(UrlBuilder.pageExtension).append("?UserName=").append(URLEncoder.encode(name)).append(UrlBuilder.getCommonParams(regactivity)).toString();
            if(userPhone != null && !userPhone.equals(""))
            {
                url = (new StringBuilder()).append(url).append("&UserPhone=").append(URLEncoder.encode(userPhone)).toString();
            }
            if(userEmail != null && !userEmail.equals(""))
            {
                url = (new StringBuilder()).append(url).append("&UserEmail=").append(URLEncoder.encode(userEmail)).toString();
            }
            // The password goes in the POST body, out of the URL that servers and proxies log.
            LoginResponse loginresponse = new LoginResponse(HttpClient.post(regactivity, url, "PassWord=" + URLEncoder.encode(pass)));
            if(loginresponse.status.success)
            {
                UrlBuilder.loginString = loginresponse.loginString;
                SharedPreferences.Editor editor = listener.view.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("loginstr", loginresponse.loginString);
                editor.putString("username", username);
                editor.putString("password", "");
                editor.commit();
                listener.view.activity.setResult(Activity.RESULT_OK);
                listener.view.activity.finish();
            } else
            {
                listener.view.post(new Runnable() {
                    public void run()
                    {
                        AlertHelper.showMessage(listener.view.activity, loginresponse.status.message, loginresponse.status);
                    }
                });
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            listener.view.post(new Runnable() {
                public void run()
                {
                    AlertHelper.showMessage(listener.view.activity, listener.view.activity.getString(R.string.load_fail), null);
                }
            });
        }
    }
}
