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

	// shop

	// after the purchase

	// social

	// content, media and web

	/** A content page: its HTML and the actions its links name; refresh skips caches. */
	public static ContentInfo getContentShowInfo(Context context, int zid, int actionId, String url, String actionParam, int page,
			int noOptimize, String navId, String refresh, int screenWidth, ActionItem item, boolean noCache) throws Exception {
		return new ContentInfo(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + "/content/ContentShow."
				+ UrlBuilder.pageExtension + "?ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + java.net.URLEncoder.encode(item.sourceId)
				+ "&url=" + java.net.URLEncoder.encode(url) + "&CurrentPage=" + page + "&NoOptimize=" + noOptimize + "&NavID="
				+ java.net.URLEncoder.encode(navId) + "&Refresh=" + refresh + "&ScreenWidth=" + screenWidth + "&" + actionParam
				+ UrlBuilder.getCommonParams(context), 0, true, noCache));
	}

	/**
	 * Classifies a link of a content page: "action:N" runs the page's action N, "actionitems:N" opens
	 * its action group N, "reload:?url=..&NavID=.." loads another content page, and any other
	 * link is a web page that the web view loads itself.
	 */
	public static UrlParam parseUrl(Context context, String url) {
		UrlParam param = new UrlParam();
		int colon = url.indexOf(':');
		String scheme = colon < 0 ? "" : url.substring(0, colon);
		param.value = url.substring(colon + 1);
		if (scheme.equals("action")) {
			param.type = UrlType.ACTION;
		} else if (scheme.equals("actionitems")) {
			param.type = UrlType.ACTIONGROUP;
		} else if (scheme.equals("reload")) {
			param.reload = true;
			for (String pair : param.value.substring(param.value.indexOf('?') + 1).split("&")) {
				String[] kv = pair.split("=", 2);
				String value = kv.length < 2 ? "" : java.net.URLDecoder.decode(kv[1]);
				if (kv[0].equals("url")) {
					param.url = value;
				} else if (kv[0].equals("NavID")) {
					param.navId = value;
				}
			}
		} else {
			param.isOrgUrl = true;
		}
		return param;
	}

	/** A page of a gallery list from the URL that the server gave for it. */
	public static GalleryData loadList(Context context, String requestUrl, String cursor, int page, int pageSize, String params)
			throws Exception {
		String url = ApiClient.buildImageUrl(context, requestUrl, 0);
		return new GalleryData(HttpClient.request(context, url + (url.contains("?") ? "&" : "?") + params + "&CurrentPage=" + page
				+ "&PageSize=" + pageSize + "&Cursor=" + java.net.URLEncoder.encode(cursor) + UrlBuilder.getCommonParams(context), 0, true, false));
	}

	/** The images of an image source and the actions offered with them. */
	public static ImageSourceInfo getImageSource(Context context, String sourceId) throws Exception {
		return new ImageSourceInfo(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + "/content/ImageSource."
				+ UrlBuilder.pageExtension + "?SourceID=" + java.net.URLEncoder.encode(sourceId) + UrlBuilder.getCommonParams(context), 0, true, false));
	}

	/** The splash and page settings of an HTML-mode or web-host action. */
	public static WebHostInfo getWebHost(Context context, ActionItem item) throws Exception {
		return new WebHostInfo(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + "/content/WebHost."
				+ UrlBuilder.pageExtension + "?" + item.toParam() + UrlBuilder.getCommonParams(context), 0, true, false));
	}

	// maps
}
