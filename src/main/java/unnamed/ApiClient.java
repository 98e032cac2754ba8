package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import java.io.File;
import java.net.URLEncoder;
import java.util.Map;

import cn.ralrotra.client2966092.MyApplication;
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

	/** Sends a form's values ("&a=1&b=2") and files (key to file, as a multipart POST) to its server path; the answer may name the page to open next. */
	public static ShareResponse submitForm(Context context, String url, String values, Map<String, File> files) throws Exception {
		return new ShareResponse(HttpClient.post(context, pathUrl(context, url, values), files));
	}

	private static String pathUrl(Context context, String path, String param) {
		return UrlBuilder.getBaseUrl(context, "") + path + (path.indexOf('?') < 0 ? "?" : "&") + param + UrlBuilder.getCommonParams(context);
	}

	// options

	/** The newest alarm after lastId for the logged-in user (/apns/CheckNew), or null when none is new. */
	public static AlarmInfo checkNew(Context context, long lastId) throws Exception {
		ResponseNode root = HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + "/apns/CheckNew." + UrlBuilder.pageExtension
				+ "?LastID=" + lastId + UrlBuilder.getCommonParams(context), 0, true, false);
		ApiResult status = new ApiResult(root.getChild("StatusInfo"));
		if (!status.success) {
			throw new Exception(status.message);
		}
		ResponseNode alarm = root.getChild("Alarm");
		return alarm == null ? null : new AlarmInfo(alarm);
	}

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
	public static UnfollowResponse unfollow(Context context, long userId) throws Exception {
		return new UnfollowResponse(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + "/weshop/user/WsUnFollow."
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
		return new OrderItem(ResponseNode.child(root, "UserInfo"));
	}

	// shop

	private static ResponseNode shopRequest(Context context, String path, String query) throws Exception {
		return HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + path + "." + UrlBuilder.pageExtension + "?" + query
				+ UrlBuilder.getCommonParams(context), 0, true, false);
	}

	/** The account's cart, by shop. */
	public static CartResult fetchShopCart(Context context) throws Exception {
		return new CartResult(shopRequest(context, "/weshop/order/WsShopCartList", ""));
	}

	/** Puts the item that the parameters name into the cart. */
	public static ApiResult addToCart(Context context, String param) throws Exception {
		return new ApiResult(shopRequest(context, "/weshop/order/WsShopCartAdd", param).getChild("StatusInfo"));
	}

	/** The checkout of the cart items that the parameters name ("CartItemIds=1,2"). */
	public static OrderCartInfo fetchOrderCart(Context context, String param) throws Exception {
		return new OrderCartInfo(shopRequest(context, "/weshop/order/WsOrderCart", param));
	}

	public static WeShopItemInfo getItemDetails(Context context, long itemId) throws Exception {
		return new WeShopItemInfo(shopRequest(context, "/weshop/item/WsItemDetails", "itemId=" + itemId));
	}

	/** The freight of the items ("1,2") to the receiver's city, a quote per shop. */
	public static FreightResponse getFreight(Context context, String itemIds, int cityId, long receiverId) throws Exception {
		return new FreightResponse(shopRequest(context, "/weshop/order/WsOrderCartYunfeiCalculator", "cartId=" + itemIds + "&cityId="
				+ cityId + "&receiverId=" + receiverId));
	}

	/** Submits a buy-now order of count items to the receiver. */
	public static CartSubmitResult submitOrder(Context context, long itemId, int count, long receiverId) throws Exception {
		return new CartSubmitResult(shopRequest(context, "/weshop/order/WsOrderSubmit", "ItemID=" + itemId + "&Count=" + count
				+ "&ReceiverId=" + receiverId));
	}

	/** What the payment service is handed to pay the trades in the chosen way. */
	public static PayInfo getPayInfo(Context context, String tradeIds, long toUid, String payType) throws Exception {
		return new PayInfo(shopRequest(context, "/weshop/order/WsOrderPayInfo", "TIDs=" + tradeIds + "&toUID=" + toUid + "&PayType="
				+ java.net.URLEncoder.encode(payType)));
	}

	// orders and addresses

	/** A page of the shop user's orders; the parameters may pick their state ("FilterType=N"). */
	public static OrderInfo fetchOrderList(Context context, long userId, String param, int pageSize, int page) throws Exception {
		return new OrderInfo(HttpClient.request(context, purchaseUrl(context, "order/WsOrderList", "UserID=" + userId + "&" + param + "&PageSize="
				+ pageSize + "&CurrentPage=" + page), 0, true, true));
	}

	/** An order's detail; the parameters name the order ("OID=.."). */
	public static OrderData fetchOrderDetail(Context context, long userId, String param) throws Exception {
		return new OrderData(HttpClient.request(context, purchaseUrl(context, "order/WsOrderDetail", "UserID=" + userId + "&" + param), 0,
				true, true));
	}

	/** Does an order operation ("Op=refund&OID=.."); the answer's status says how it went. */
	public static ApiResult operateOrder(Context context, long userId, String param) throws Exception {
		return new ApiResult(HttpClient.request(context, purchaseUrl(context, "order/WsOrderOperate", "UserID=" + userId + "&" + param), 0,
				true, true).getChild("StatusInfo"));
	}

	/** The logistics of an order's parcel ("OID=..&Package=.."). */
	public static LogisticResult getLogistic(Context context, String param) throws Exception {
		return new LogisticResult(HttpClient.request(context, purchaseUrl(context, "order/WsOrderLogistics", param), 0, true, true));
	}

	/** The shop user's receiver addresses. */
	public static ReceiverInfo getReceiverInfo(Context context) throws Exception {
		return new ReceiverInfo(HttpClient.request(context, purchaseUrl(context, "user/WsReceiverList", "UserID=" + shopUserId()), 0, true,
				true));
	}

	/** Saves an address (a new one when its id is 0) and answers with it as saved. */
	public static ReceiverInfo saveAddress(Context context, ReceiverInfo address) throws Exception {
		return new ReceiverInfo(HttpClient.request(context, purchaseUrl(context, "user/WsReceiverSave", "UserID=" + shopUserId() + "&ID="
				+ address.id + "&Name=" + URLEncoder.encode(address.name) + "&Mobile=" + URLEncoder.encode(address.mobile) + "&Phone="
				+ URLEncoder.encode(address.phone) + "&PostCode=" + URLEncoder.encode(address.postCode) + "&CityID=" + address.cityId
				+ "&Street=" + URLEncoder.encode(address.street) + "&IsDefault=" + (address.isDefault ? 1 : 0)), 0, true, true));
	}

	/** The places under a place of the city picker (0: the provinces). */
	public static CityListResult getCityList(Context context, int cityId) throws Exception {
		return new CityListResult(HttpClient.request(context, purchaseUrl(context, "user/WsCityList", "ParentID=" + cityId), 0, true, false));
	}

	private static long shopUserId() {
		return MyApplication.userInfo == null ? 0 : MyApplication.userInfo.userId;
	}

	private static String purchaseUrl(Context context, String path, String params) {
		return UrlBuilder.getBaseUrl(context, "") + "/weshop/" + path + "." + UrlBuilder.pageExtension + "?" + params
				+ UrlBuilder.getCommonParams(context);
	}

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

	/** The places of a map list; the action's parameters name the list. */
	public static MapList loadMapList(Context context, ActionItem item) throws Exception {
		return new MapList(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + "/content/MapList."
				+ UrlBuilder.pageExtension + "?" + item.actionParam + UrlBuilder.getCommonParams(context), 0, true, false));
	}

	/** The card of a place on a map. */
	public static MapCard loadMapCard(Context context, String placeId) throws Exception {
		return new MapCard(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + "/content/MapCard."
				+ UrlBuilder.pageExtension + "?PlaceID=" + java.net.URLEncoder.encode(placeId) + UrlBuilder.getCommonParams(context), 0, true, false));
	}
}
