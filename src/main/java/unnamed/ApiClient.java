package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

/**
 * The backend's calls that answer in a data class, and the small helpers around them: logging,
 * image URLs and a plain message dialog. Network calls block and throw on failure.
 */
public final class ApiClient {

	public static void log(String message) {
		log("Zhui", message);
	}

	public static void log(String tag, String message) {
		Log.d(tag, message);
	}

	public static void logError(String tag, String message, Throwable error) {
		Log.e(tag, message, error);
	}

	/** A server image path as a loadable URL for a pixel size; a size of 0 keeps the original. */
	public static String buildImageUrl(Context context, String url, int width, int height) {
		if (url == null || url.length() == 0) {
			return "";
		}
		String full = url.startsWith("http://") || url.startsWith("https://") ? url
				: UrlBuilder.getBaseUrl(context, "") + (url.startsWith("/") ? "" : "/") + url;
		if (width <= 0 && height <= 0) {
			return full;
		}
		return full + (full.contains("?") ? "&" : "?") + "w=" + width + "&h=" + height;
	}

	public static String buildImageUrl(Context context, String url, int width) {
		return buildImageUrl(context, url, width, 0);
	}

	/** A plain dialog with an icon and one OK button. */
	public static void showDialog(Activity activity, String title, String message, int iconRes) {
		new AlertDialog.Builder(activity).setIcon(iconRes).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).show();
	}

	/** The home content: groups, the menu list, the splash and the account flags. */
	public static HomeContent loadHome(Context context) throws Exception {
		return new HomeContent(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + "/content/Home."
				+ UrlBuilder.pageExtension + "?" + UrlBuilder.getCommonParams(context), 0, true, false));
	}

	// module pages

	/** The blocks of the module page at a server path ("/module/Page.aspx", may hold "?a=1"). */
	public static ModulePage loadModulePage(Context context, String url, String param) throws Exception {
		return new ModulePage(HttpClient.request(context, pathUrl(context, url, param), 0, true, false));
	}

	/** One page of the content list at a server path, 20 items a page. */
	public static ContentList loadContentList(Context context, String url, String param, int page) throws Exception {
		return new ContentList(HttpClient.request(context, pathUrl(context, url, param + "&CurrentPage=" + page + "&PageSize=20"), 0, true, false));
	}

	/** Sends a form's values ("&a=1&b=2") to its server path; the answer may name the page to open next. */
	public static ShareResponse submitForm(Context context, String url, String values) throws Exception {
		return new ShareResponse(HttpClient.request(context, pathUrl(context, url, values), 0, true, false));
	}

	private static String pathUrl(Context context, String path, String param) {
		return UrlBuilder.getBaseUrl(context, "") + path + (path.indexOf('?') < 0 ? "?" : "&") + param + UrlBuilder.getCommonParams(context);
	}

	// options

	// account

	// shop

	// after the purchase

	// social

	// content, media and web

	// maps
}
