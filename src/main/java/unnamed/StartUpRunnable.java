/*
 * Start-up sequence: reads the saved login, then either loads content at once or posts a
 * registration flow to the UI handler, and waits on the shared latch until a count-down releases
 * it. After the wait the logged-in step runs only when a login string is set. Any exception, an
 * interrupted wait included, clears the loading state and posts the load-failure runnable.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.main;

public final class StartUpRunnable implements Runnable {
	final main activity;

	public StartUpRunnable(main activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			ApiClient.log("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_First");
			main.handler().post(new ReadyRunnable(this));
			SharedPreferences prefs = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
			main.setPrefs(activity, new PrefsHelper(prefs));
			String loginstr = main.prefs(activity).getString("loginstr");
			UrlBuilder.loginString = loginstr;
			// The first and last branches both load content for a non-empty login; they differ
			// only in setting the registered flag.
			if (!loginstr.equals("") && !main.registered) {
				ApiClient.log("has reg");
				main.registered = true;
				UrlBuilder.loginString = loginstr;
				main.loadContent(activity);
				// 解除等待
				main.latch().countDown();
				ApiClient.log("ZhuiDebug", "latch.countDown()");
			} else if (loginstr.equals("") && activity.getString(R.string.auto_register).equals("")) {
				// 如果自注册为空,也没有prefs,登陆&注册,否则自动注册+登陆
				ApiClient.log("no reg,no reg");
				// On this path and the next nothing here counts the latch down, so the await below
				// blocks until code reached from the posted runnable does, such as a successful
				// RegisterTask.
				main.handler().post(new NoRegRunnable(this));
			} else if (loginstr.equals("") && !activity.getString(R.string.auto_register).equals("")) {
				ApiClient.log("no reg,auto reg");
				main.handler().post(new AutoRegRunnable(this));
			} else {// 有帐号信息,直接登陆
				ApiClient.log("has login");
				UrlBuilder.loginString = loginstr;
				main.loadContent(activity);
				// 解除等待
				main.latch().countDown();
				ApiClient.log("ZhuiDebug", "latch.countDown()");
			}
			ApiClient.log("ZhuiDebug", "latch.await()");
			main.latch().await();
			ApiClient.log("ZhuiDebug", "username = " + prefs.getString("username", ""));
			// Read from the static login string, which registration may have set while this thread
			// waited.
			if (!UrlBuilder.loginString.equals("")) {
				main.onLoggedIn(activity);
			}
		} catch (Exception e) {
			e.printStackTrace();

			main.setLoading(activity, false);
			main.handler().post(new LoadFailRunnable(this, e));
			return;
		}
		ApiClient.log("ZhuiDebug", "StartUpMonitor:ContentLoad_End");
	}
}
