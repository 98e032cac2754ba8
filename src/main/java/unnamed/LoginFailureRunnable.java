/*
 * Posted to the login view's handler when login fails; it shows the status message of the login
 * result as a short toast, using the task only to reach the activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2966092.view.WeShopLoginView;

final class LoginFailureRunnable implements Runnable
{
	private LoginByPhoneTask task;
	private LoginResult result;
	LoginFailureRunnable(LoginByPhoneTask task,LoginResult result)
	{
		this.task = task;
		this.result = result;
	}
	public final void run() {
		Toast.makeText(WeShopLoginView.getActivity(this.task.listener.loginView), this.result.status.message,Toast.LENGTH_SHORT).show();
    }
}
