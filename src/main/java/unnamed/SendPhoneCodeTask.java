/*
 * Asks the server, on a worker thread, to send a login code to the entered phone number, and reads
 * only the StatusInfo child of the reply into an ApiResult. Only a failed status is reported,
 * through SendPhoneCodeResultRunnable on the login view's handler. A success says nothing, and an
 * exception is only printed while the countdown started alongside keeps running.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopLoginView;

import java.net.URLEncoder;

final class SendPhoneCodeTask implements Runnable
{
	final LoginSendCodeClickListener listener;
	SendPhoneCodeTask(LoginSendCodeClickListener listener)
	{
		this.listener = listener;
	}
    public final void run() {
        try
        {
            String api = UrlBuilder.getBaseUrl(WeShopLoginView.getActivity(this.listener.loginView), "") + "/weshop/login/WsUserLoginSendPhoneCode" + "." + UrlBuilder.pageExtension + "?" + "phone" + "=" + URLEncoder.encode(WeShopLoginView.getPhoneEdit(this.listener.loginView).getText().toString()) + UrlBuilder.getCommonParams(WeShopLoginView.getActivity(this.listener.loginView));
            ApiResult apiResult = new ApiResult(HttpClient.request(WeShopLoginView.getActivity(this.listener.loginView), api, 0, true, false).getChild("StatusInfo"));
            if (!apiResult.success)
            {
            	WeShopLoginView.getHandler(this.listener.loginView).post(new SendPhoneCodeResultRunnable(this,apiResult));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }    	
    }
}
