package unnamed;

import android.content.Context;
import android.provider.Settings;

import java.net.URLEncoder;

import cn.ralrotra.client2966092.R;

/**
 * Builds the parts of every backend URL: the server root (a setting), the page extensions and the
 * common query string that carries the session's login string.
 */
public final class UrlBuilder {
	/** Extension of the pages that answer in XML. */
	public static final String pageExtension = "aspx";
	/** Extension of the two handlers that answer in JSON (read with HttpClient.fetch). */
	public static final String scriptSuffix = "ashx";
	/** The session's login string; "" when nobody is logged in. */
	public static String loginString = "";

	/** The server root from the string setting, with the qualifier appended. */
	public static String getBaseUrl(Context context, String qualifier) {
		return context.getString(R.string.server_root) + qualifier;
	}

	/** "&loginstr=..&ver=..&devid=..", appended last to every request. */
	public static String getCommonParams(Context context) {
		String version = "";
		try {
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			ApiClient.log("UrlBuilder", "no version: " + e);
		}
		String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return "&loginstr=" + URLEncoder.encode(loginString) + "&ver=" + version + "&devid=" + (device == null ? "" : device);
	}
}
