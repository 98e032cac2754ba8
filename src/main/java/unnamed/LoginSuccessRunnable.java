/*
 * Posted to the login view's handler by LoginByPhoneTask after a successful login, once
 * MyApplication already holds the user info; it uses the task only to reach the login activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2966092.view.WeShopLoginView;

final class LoginSuccessRunnable implements Runnable
{
	private LoginByPhoneTask task;
	private LoginResult result;
	LoginSuccessRunnable(LoginByPhoneTask task,LoginResult result)
	{
		this.task = task;
		this.result = result;
	}
	/**
	 * Shows the server message, then finishes the login activity.
	 */
	public final void run() {
		Toast.makeText(WeShopLoginView.getActivity(this.task.listener.loginView), this.result.status.message, Toast.LENGTH_SHORT).show();
        WeShopLoginView.getActivity(this.task.listener.loginView).finish();
	}
}
