/*
 * Binds the push token with the server when needed and starts the service chosen by the push_mode
 * string. In socket mode the token is sent to the bind endpoint unless preferences show it was
 * already sent for this same token; after a successful call the token and a sent flag are saved so
 * later runs skip it. Any exception clears both saved values, so the next run sends again.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.ralrotra.client2966092.CheckNewService;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.main;
import cn.ralrotra.push.TuisongService;

public final class PushRegisterRunnable implements Runnable {
	private Context context;

	public PushRegisterRunnable(Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		try {
			ApiClient.log("mSPUtil.getBoolean(haveSend) = " + main.prefsHelper().getBoolean("haveSend"));
			ApiClient.log("mSPUtil.getString(TSID) = " + main.prefsHelper().getString("TSID"));
			ApiClient.log("TSID = " + main.token);
			// Example: saved TSID "a" with current token "b" sends again even when haveSend is
			// true.
			if (!main.prefsHelper().getBoolean("haveSend") || !main.prefsHelper().getString("TSID").equals(main.token)) {
				if (context.getString(R.string.push_mode).equals("socket")) {
					ApiClient.log("sendToken");
					StringBuilder url = new StringBuilder(UrlBuilder.getBaseUrl(context, ""));
					url.append("/apns/Bind.").append(UrlBuilder.scriptSuffix);
					url.append("?TOKEN=").append(main.token);
					url.append(UrlBuilder.getCommonParams(context));
					String json = HttpClient.fetch(context, url.toString(), 0, false, true);
					// The response is parsed but not kept; if parsing throws, the token is not
					// recorded as sent.
					new SimpleResponse(json);
					main.prefsHelper().putString("TSID", main.token);
					main.prefsHelper().putBoolean("haveSend", true);
					ApiClient.log("saveToken");
				}
			}
			ApiClient.log("startService");
			// Each service starts only when not already running: "http" starts CheckNewService,
			// "socket" starts TuisongService, and any other mode starts neither.
			if (context.getString(R.string.push_mode).equals("http") && !main.isServiceRunning(context, "cn.ralrotra.client2966092.CheckNewService")) {
				context.startService(new Intent(context, CheckNewService.class));
			}
			if (context.getString(R.string.push_mode).equals("socket") && !main.isServiceRunning(context, "cn.ralrotra.push.TuisongService")) {
				context.startService(new Intent(context, TuisongService.class));
			}

			ApiClient.log("startServiceOK");
		} catch (Exception ex) {
			ex.printStackTrace();
			main.prefsHelper().putString("TSID", "");
			main.prefsHelper().putBoolean("haveSend", false);
		}
	}

}
