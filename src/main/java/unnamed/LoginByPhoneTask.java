/*
 * Runs the phone-and-code login request on the worker thread that LoginButtonClickListener starts.
 * It reads both fields from the login view and requests the login URL. On success it stores the
 * returned user info and the logged-in flag in MyApplication, then posts LoginSuccessRunnable to
 * the view's handler; on any other status it posts LoginFailureRunnable.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2966092.MyApplication;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.WeShopLoginView;

import java.net.URLEncoder;

final class LoginByPhoneTask implements Runnable
{
	final LoginButtonClickListener listener;
	LoginByPhoneTask(LoginButtonClickListener listener)
	{
		this.listener = listener;
	}
	/**
	 * Logs in with the entered phone and code. Either result is shown through the login handler,
	 * and so is a request that fails with no answer.
	 */
	public final void run() {
        try
        {
        	String phone = WeShopLoginView.getPhoneEdit(this.listener.loginView).getText().toString();
            String code = WeShopLoginView.getCodeEdit(this.listener.loginView).getText().toString();
            // Phone and code are URL-encoded, so characters such as '&' or '+' stay inside their
            // own query values. The common parameters are appended after them.
            String api = (UrlBuilder.getBaseUrl(WeShopLoginView.getActivity(this.listener.loginView), "")
                + "/weshop/login/WsUserLoginByPhone" + "." + UrlBuilder.pageExtension
                + "?" + "phone" + "=" + URLEncoder.encode(phone) + "&" + "code" + "=" + URLEncoder.encode(code)
                + UrlBuilder.getCommonParams(WeShopLoginView.getActivity(this.listener.loginView)));
            LoginResult loginResult = new LoginResult(HttpClient.request(WeShopLoginView.getActivity(this.listener.loginView), api, 0, true, false));
            if (loginResult.status.success)
            {
                // The static login state is set here on the worker thread before the success
                // runnable is posted, so it is already in place when the toast shows and the
                // activity finishes.
                MyApplication.userInfo = loginResult.userInfo;
                MyApplication.weshopLoggedIn = true;
                WeShopLoginView.getHandler(this.listener.loginView)
                .post(new LoginSuccessRunnable(this,loginResult));
            }
            else
            {
            	WeShopLoginView.getHandler(this.listener.loginView)
                .post(new LoginFailureRunnable(this,loginResult));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            WeShopLoginView.getHandler(this.listener.loginView).post(new Runnable() {
                public final void run() {
                    Toast.makeText(WeShopLoginView.getActivity(listener.loginView), R.string.load_fail, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
