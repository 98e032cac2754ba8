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

	// options

	// account

	/** A page of a user's home page: the posts, or with "&kid=2" the goods; the param names the user ("&hpUid="). */
	public static ListResult getHomePage(Context context, String param, int page, int size) throws Exception {
		return new ListResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + "/weshop/user/WsHomePage."
				+ UrlBuilder.pageExtension + "?CurrentPage=" + page + "&PageSize=" + size + "&" + param + UrlBuilder.getCommonParams(context), 0, true, false));
	}

	public static ListResult loadPersonalCenter(Context context, long userId, int page, int size) throws Exception {
		return getHomePage(context, "&hpUid=" + userId, page, size);
	}

	/** The shop user stops following the user. */
	public static CodeResponse unfollow(Context context, long userId) throws Exception {
		return new CodeResponse(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + "/weshop/user/WsUnFollow."
				+ UrlBuilder.pageExtension + "?userId=" + userId + UrlBuilder.getCommonParams(context), 0, true, false));
	}

	/** The shop user of the user center with its entries; a refusal throws with the server's message. */
	public static OrderItem getUserCenter(Context context) throws Exception {
		ResponseNode root = HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + "/weshop/user/WsUserCenter."
				+ UrlBuilder.pageExtension + "?" + UrlBuilder.getCommonParams(context), 0, true, false);
		ApiResult status = new ApiResult(root.getChild("StatusInfo"));
		if (!status.success) {
			throw new Exception(status.message);
		}
		return new OrderItem(OrderItem.child(root, "UserInfo"));
	}

	// shop

	// after the purchase

	// social

	// content, media and web

	// maps
}
