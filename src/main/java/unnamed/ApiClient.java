package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import java.net.URLEncoder;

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

	/** Approves a comment that waits for the viewer's approval. */
	public static ApiResult approveComment(Context context, long commentId) throws Exception {
		return new ApiResult(socialRequest(context, "/weshop/item/WsCommentAudit", "commentId=" + commentId).getChild("StatusInfo"));
	}

	/** Likes the item or shop of a comment list; params as the list's ("&ItemID=..&ShopID=.."). */
	public static ApiResult supportItem(Context context, String params) throws Exception {
		return new ApiResult(socialRequest(context, "/weshop/item/WsItemSupport", params).getChild("StatusInfo"));
	}

	/** Posts a comment; a reply names the comment it answers and that comment's thread. */
	public static CommentResult postComment(Context context, long itemId, String content, long userId, int userType, long shopId,
			String replyId, String parentId) throws Exception {
		return new CommentResult(socialRequest(context, "/weshop/item/WsCommentAdd", "ItemID=" + itemId + "&ShopID=" + shopId + "&Content="
				+ URLEncoder.encode(content) + "&UserID=" + userId + "&UserType=" + userType + "&ReplyID=" + replyId + "&ParentID=" + parentId));
	}

	public static CommentPage loadShopComments(Context context, String params, int page, int size) throws Exception {
		return new CommentPage(socialRequest(context, "/weshop/shop/WsShopCommentList", params + socialPaging(page, size)));
	}

	public static CommentPage loadItemComments(Context context, String params, int page, int size) throws Exception {
		return new CommentPage(socialRequest(context, "/weshop/item/WsItemCommentList", params + socialPaging(page, size)));
	}

	/** A page of a chat; param names the other user ("UsrID=.."). */
	public static MessageResult getMessageHistory(Context context, String param, int size, int page) throws Exception {
		return new MessageResult(socialRequest(context, "/weshop/user/WsMsgList", param + socialPaging(page, size)));
	}

	public static LastMessageResult getLastMessages(Context context, int size, int page) throws Exception {
		return new LastMessageResult(socialRequest(context, "/weshop/user/WsMsgLastList", socialPaging(page, size)));
	}

	/** A content page (a post) by its zone and id. */
	public static ContentInfo getContentShowInfo(Context context, int zid, int actionId, String url, String actionParam, int page,
			int noOptimize, String navId, String refresh, int screenWidth, ActionItem item, boolean noCache) throws Exception {
		return new ContentInfo(socialRequest(context, "/content/ContentShow", "ZID=" + zid + "&ActionID=" + actionId + "&url=" + URLEncoder.encode(url)
				+ "&ActionParam=" + URLEncoder.encode(actionParam) + "&NoOptimize=" + noOptimize + "&NavID=" + navId + "&Refresh=" + refresh
				+ "&ScreenWidth=" + screenWidth + "&CurrentPage=" + page));
	}

	/** A page of a list under a post. */
	public static ContentListResult fetchListPage(Context context, String listParam, int page, boolean noCache) throws Exception {
		return new ContentListResult(socialRequest(context, "/content/ContentList", listParam + socialPaging(page, 10)));
	}

	public static FriendDynamicList getFriendDynamicList(Context context, int page, int size) throws Exception {
		return new FriendDynamicList(socialRequest(context, "/weshop/user/WsFriendDynamic", socialPaging(page, size)));
	}

	/** A person's page; param names the person ("uid=.."). */
	public static PersonDetail getPersonDetail(Context context, String param) throws Exception {
		return new PersonDetail(socialRequest(context, "/weshop/user/WsUserDetail", param));
	}

	private static ResponseNode socialRequest(Context context, String path, String query) throws Exception {
		return HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + path + "." + UrlBuilder.pageExtension + "?" + query
				+ UrlBuilder.getCommonParams(context), 0, true, false);
	}

	private static String socialPaging(int page, int size) {
		return "&CurrentPage=" + page + "&PageSize=" + size;
	}

	// content, media and web

	// maps
}
