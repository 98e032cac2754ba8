/*
 * Registers an account automatically: the background step calls the auto-registration endpoint
 * with the device name and records whether the server accepted it. On success the UI step stores
 * the login string, user name and password in the login preferences, marks the app registered,
 * loads content and counts down the shared latch that start-up waits on. On failure a failure
 * runnable is posted instead and the latch is not counted down here.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.main;

public final class RegisterTask extends AsyncTask {
	RegResponse result;
	private String title;
	private boolean success = false;
	Context context;
	public RegisterTask(Context context){
		this.context = context;
	}
	@Override
	protected final Object doInBackground(Object... params) {
		try {
			StringBuilder url = new StringBuilder(UrlBuilder.getBaseUrl(context, ""));
			url.append("/passport/UserRegAuto.").append(UrlBuilder.scriptSuffix);
			url.append("?DevName=").append(context.getString(R.string.device_name));
			url.append(UrlBuilder.getCommonParams(context));
			String json = HttpClient.fetch(context, url.toString(), 0, false, true);
			result = new RegResponse(json);
			// If the fetch or parse throws, success stays false and result may be null;
			// onPostExecute reads result only when success is true.
			success = result.status.success;
			title = result.status.message;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return success;
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (success) {
			UrlBuilder.loginString = this.result.loginString;
			String password = this.result.password;
			// The new account's name and password are shown only when auto_register is the empty
			// string; otherwise registration stays silent.
			if ("".equals(context.getString(R.string.auto_register))) {
				new AlertDialog.Builder(context).setIcon(R.drawable.icon).setTitle(title)
						.setMessage(context.getString(R.string.auto_register_title) + "：\n\n"

						+ context.getString(R.string.user_name) + "：" + this.result.username + "\n"
								+ context.getString(R.string.password) + "：" + password + "\n\n"

								+ context.getString(R.string.remember_account)).show();
			}

			SharedPreferences.Editor editor = context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
			editor.putString("loginstr", this.result.loginString);
			editor.putString("username", this.result.username);
			editor.putString("password", password);
			// commit writes synchronously, so the account is stored before content loads and the
			// latch is released.
			editor.commit();
			main.registered = true;
			ApiClient.log("reg success");
			main.loadContent(context);
			// 解除等待
			main.latch().countDown();
			ApiClient.log("ZhuiDebug", "latch.countDown()");
		} else {
			// A refusal shows the server's message; without an answer (result is null) the
			// network error is shown. Either way registration can be tried again.
			main.handler().post(new RegisterFailRunnable(this));
		}
		super.onPostExecute(result);
	}
}
