/*
 * Posted by SendPhoneCodeTask when the code could not be sent; it shows the result's message
 * through the login view's showMessage.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopLoginView;

final class SendPhoneCodeResultRunnable implements Runnable
{
	private SendPhoneCodeTask task;
	private ApiResult result;
	SendPhoneCodeResultRunnable(SendPhoneCodeTask task,ApiResult result)
	{
		this.task = task;
		this.result = result;
	}
	public final void run() {
		WeShopLoginView.showMessage(this.task.listener.loginView, WeShopLoginView.getActivity(this.task.listener.loginView), result.message);
	}
}
