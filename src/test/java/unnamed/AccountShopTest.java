/*
 * Robolectric tests of the shop screens reached from main's home menu: phone-code login, the user
 * center and its order filters, and a shop owner's home page. Most tests first build main with a
 * saved login through home(). tapMenu then clicks a home row by its text, and show() builds the
 * BaseActivity that the tap started. Background work is awaited with waitFor, and scroll work is
 * run by idling the main looper. Shared static state is set directly: MyApplication.userInfo,
 * weshopLoggedIn and myOrdersSourceId, and the backend's account, code and follower tables.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.AccountPaths;
import backend.Accounts;
import backend.AfterPurchase;
import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.MyApplication;
import cn.ralrotra.client2966092.OptionListActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.main;
import cn.ralrotra.client2966092.view.WeShopPersonalCenterView;
import cn.ralrotra.client2966092.view.WeShopUserInfoView;

/** A7-A9: the shop login by phone, a user's home page and the user center, from main's menu. */
public class AccountShopTest extends AppTest {

	/** main with a saved login, showing its home. */
	private static main home() throws Exception {
		// A fresh account gets its loginString written to the "login" preferences before the
		// activity is built, so main starts with a saved login rather than the first-start dialog
		// that AccountTest drives.
		Accounts.Account account = backend.accounts.registerAuto("shop");
		context().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", account.loginString).commit();
		main activity = Robolectric.buildActivity(main.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.home_list);
		// The home list gets an adapter only once its data has arrived, so returning earlier would
		// leave tapMenu with no rows to click.
		waitFor(() -> list.getAdapter() != null);
		return activity;
	}

	/** Taps the home menu's row of that title and returns what it opened. */
	private static Intent tapMenu(main activity, String title) throws Exception {
		ListView list = (ListView) activity.findViewById(R.id.home_list);
		// populateItems lays the rows out so that getChildCount and getChildAt can reach them
		// under Robolectric.
		shadowOf(list).populateItems();
		for (int i = 0; i < list.getChildCount(); i++) {
			// Each row is compared as texts() returns it, the title followed by a newline, as for
			// a row with one text. Every row that matches is clicked.
			if (texts(list.getChildAt(i)).equals(title + "\n")) {
				list.getChildAt(i).performClick();
			}
		}
		// The click may start its activity only after background work, so wait until Robolectric
		// records a started intent before taking it.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return nextStarted(activity);
	}

	/**
	 * setup() runs the activity through its start callbacks, so its views exist before the test
	 * reads them. The intent's extras select the page it shows.
	 */
	private static BaseActivity show(Intent intent) {
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	/**
	 * Logs in without the UI. It asks the backend to send a code to the phone, reads that code
	 * back from AccountPaths.sentCodes, logs in with it and keeps the parsed user. The two
	 * requests must run in this order, because the code exists only after the first one.
	 */
	private static void loginByPhone(String phone) throws Exception {
		String root = UrlBuilder.getBaseUrl(context(), "");
		HttpClient.request(context(), root + "/weshop/login/WsUserLoginSendPhoneCode.aspx?phone=" + phone, 0, true, false);
		MyApplication.userInfo = new LoginResult(HttpClient.request(context(), root + "/weshop/login/WsUserLoginByPhone.aspx?phone=" + phone
				+ "&code=" + AccountPaths.sentCodes.get(phone), 0, true, false)).userInfo;
		// The UI login in aPhoneLogsInWithTheCodeSentToIt ends with this flag set. Setting it here
		// lets later screens see the user as logged in.
		MyApplication.weshopLoggedIn = true;
	}

	/**
	 * Sends a down, two moves and an up, 10 ms apart, at x = 10. For drag(view, 100, 500) the y
	 * values run 100, 300, 500, 500: a downward pull that the pull-to-refresh views act on.
	 */
	private static void drag(View view, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, (fromY + toY) / 2, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, toY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, toY, 0));
	}

	/** The pull-to-refresh header is back out of sight, above the page. */
	private static boolean hidden(View header) {
		// The header is out of sight when its top margin equals minus its own height. For example,
		// a header 60 px tall rests at topMargin -60.
		return ((android.view.ViewGroup.MarginLayoutParams) header.getLayoutParams()).topMargin == -header.getLayoutParams().height;
	}

	@Test
	public void aPhoneLogsInWithTheCodeSentToIt() throws Exception {
		// Without a shop login, the "我的" row opens the login form, which is marked by the
		// WeShopLogin extra.
		Intent opened = tapMenu(home(), "我的");
		assertTrue(opened.hasExtra("WeShopLogin"));
		BaseActivity activity = show(opened);
		View view = activity.findViewById(R.id.base_container);
		EditText phone = (EditText) activity.findViewById(R.id.weshop_phone);
		TextView send = (TextView) activity.findViewById(R.id.weshop_send_code);
		// A number with only seven digits is turned away with a toast asking for 11 digits. The
		// 11-digit number that follows gets a code.
		phone.setText("1380000");
		send.performClick();
		assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
		phone.setText("13800000007");
		send.performClick();
		// Wait for both the backend recording the code and the button switching to its 60-second
		// countdown label. The button stays disabled while it counts.
		waitFor(() -> AccountPaths.sentCodes.containsKey("13800000007") && send.getText().toString().equals("60秒后重新获取"));
		assertFalse(send.isEnabled());
		((EditText) activity.findViewById(R.id.weshop_code)).setText("000000" + "1");
		activity.findViewById(R.id.weshop_login).performClick();
		waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(MyApplication.weshopLoggedIn);
		((EditText) activity.findViewById(R.id.weshop_code)).setText(AccountPaths.sentCodes.get("13800000007"));
		activity.findViewById(R.id.weshop_login).performClick();
		waitFor(activity::isFinishing);
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertTrue(MyApplication.weshopLoggedIn);
		assertEquals(backend.accounts.byPhone("13800000007").userId, MyApplication.userInfo.userId);
		assertNotNull(view);
	}

	@Test
	public void theOrderShortcutsOpenTheOrdersOnceTheyAreSetUp() throws Exception {
		BaseActivity activity = show(tapMenu(home(), "我的"));
		// An empty myOrdersSourceId means no orders page has been set up, so the shortcut only
		// shows a toast.
		MyApplication.myOrdersSourceId = "";
		activity.findViewById(R.id.weshop_my_orders).performClick();
		assertEquals("暂未开通订单页面", ShadowToast.getTextOfLatestToast());
		MyApplication.myOrdersSourceId = "orders";
		// Once a source id is set, both order shortcuts open an ActionItem with type 10, id 20 and
		// that source id. The finally block puts the empty id back, because it is static state
		// that other tests read.
		try {
			for (int id : new int[] { R.id.weshop_my_orders, R.id.weshop_order_list }) {
				activity.findViewById(id).performClick();
				ActionItem item = (ActionItem) nextStarted(activity).getSerializableExtra("ActionItem");
				assertEquals(10, item.actionType);
				assertEquals(20, item.actionId);
				assertEquals("orders", item.sourceId);
			}
		} finally {
			MyApplication.myOrdersSourceId = "";
		}
	}

	@Test
	public void theUserCenterShowsTheUserAndOpensItsEntries() throws Exception {
		main main = home();
		// Logging in before opening "我的" makes the same row open the user center instead of the
		// login form.
		loginByPhone("13800000009");
		Accounts.Account user = backend.accounts.byPhone("13800000009");
		BaseActivity activity = show(tapMenu(main, "我的"));
		View view = activity.findViewById(R.id.base_container);
		// The user center fills in the user asynchronously, and the name appearing marks the page
		// as loaded.
		waitFor(() -> texts(view).contains(user.userName));
		assertTrue(texts(view).contains("购物车\n我的订单\n详情\n收货地址\n"));
		// A pull of more than twice the header's height: released, it slides all the way back.
		drag(view, 100, 500);
		// The header slides back over several frames, so this waits rather than checking once.
		waitFor(() -> hidden(activity.findViewById(R.id.uc_header)));
		// taps and codes are read as pairs by index, so a new entry needs its code at the same
		// position.
		int[] taps = { R.id.uc_first, R.id.uc_second_detail, R.id.uc_third, R.id.uc_friends, R.id.uc_filter5 };
		int[] codes = { 1302, 10, 210, 262, 232 };
		for (int i = 0; i < taps.length; i++) {
			activity.findViewById(taps[i]).performClick();
			// Each started intent is awaited and taken before the next click, so each assertion
			// reads the intent of its own entry.
			waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
			Intent opened = nextStarted(activity);
			assertEquals(codes[i], ((ActionItem) opened.getSerializableExtra("ActionItem")).actionType);
		}
		activity.findViewById(R.id.uc_filter8).performClick();
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals("FilterType=8", ((ActionItem) nextStarted(activity).getSerializableExtra("ActionItem")).actionParam);
		// The homepage entry passes the loaded page as the HomePage extra, and its followed user
		// is the logged-in user.
		activity.findViewById(R.id.uc_homepage).performClick();
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		ListResult page = (ListResult) nextStarted(activity).getSerializableExtra("HomePage");
		assertEquals(user.userId, page.followState.user.userId);
		// Opened from a loaded user center, options come with isFromUserInfo set and HideAccount
		// false. Compare aRefusedUserCenterShowsTheServersMessage, where HideAccount is true.
		activity.findViewById(R.id.uc_options).performClick();
		Intent options = nextStarted(activity);
		assertEquals(OptionListActivity.class.getName(), options.getComponent().getClassName());
		assertTrue(options.getBooleanExtra("isFromUserInfo", false));
		assertFalse(options.getBooleanExtra("HideAccount", true));
		// Result code 10099 coming back from the options screen makes the user center finish.
		shadowOf(activity).receiveResult(options, 10099, null);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void anOrderFilterShowsTheOrdersInItsStateAndReloadsThem() throws Exception {
		main main = home();
		loginByPhone("13800000013");
		Accounts.Account user = backend.accounts.byPhone("13800000013");
		// A receiver address is added for the user, and the two orders are placed to it, for goods
		// 3 and goods 5.
		long receiver = ShopTest.receiver(user, 1, "张三", "13800000000", "广东省", "北京路1号").id;
		ApiClient.submitOrder(context(), 3, 1, receiver);
		ApiClient.submitOrder(context(), 5, 1, receiver);
		// orders(user) lists the orders in the order they were submitted, so index 0 holds goods 3
		// and index 1 holds goods 5.
		AfterPurchase.Order unpaid = ShopTest.orders(user).get(0), shipped = ShopTest.orders(user).get(1);
		// The seller ships it: no path of the app does that.
		shipped.state = AfterPurchase.SHIPPED;
		BaseActivity center = show(tapMenu(main, "我的"));
		// The fifth filter lists only shipped orders, so one of the two orders appears.
		center.findViewById(R.id.uc_filter5).performClick();
		waitFor(() -> shadowOf(center).peekNextStartedActivity() != null);
		BaseActivity orders = show(nextStarted(center));
		ListView list = (ListView) orders.findViewById(R.id.my_order_list);
		waitFor(() -> list.getAdapter() != null);
		shadowOf(list).populateItems();
		assertEquals(1, list.getAdapter().getCount());
		// The list's text doubles as the failure message, so a mismatch shows what was listed.
		assertTrue(texts(list), texts(list).contains("已发货\n商品5\n"));

		// Back from the order's detail, which answers 60235: page 1 again, in the same state.
		list.getChildAt(0).performClick();
		Intent detail = nextStarted(orders);
		// The row opens its order's detail, which is picked out by OID in actionParam.
		assertEquals("OID=" + shipped.id, ((ActionItem) detail.getSerializableExtra("ActionItem")).actionParam);
		// Changing the states before answering 60235 shows that the reload reads the backend
		// again. Now goods 3 is the only shipped order.
		unpaid.state = AfterPurchase.SHIPPED;
		shipped.state = AfterPurchase.DONE;
		shadowOf(orders).receiveResult(detail, 60235, null);
		waitFor(() -> texts(list).contains("商品3"));
		assertEquals(1, list.getAdapter().getCount());
		// A reload that finds none in the state shows the empty list.
		list.getChildAt(0).performClick();
		Intent again = nextStarted(orders);
		// An empty reload swaps in a new adapter. Keeping the old one lets the wait end on that
		// swap.
		Object shown = list.getAdapter();
		unpaid.state = AfterPurchase.DONE;
		shadowOf(orders).receiveResult(again, 60235, null);
		waitFor(() -> list.getAdapter() != shown);
		shadowOf(list).populateItems();
		// No rows are laid out after the swap, so nothing from the previous page remains.
		assertEquals(0, list.getChildCount());
	}

	@Test
	public void aRefusedUserCenterShowsTheServersMessage() throws Exception {
		// The flag says a shop login exists, but a new default CookieManager sends none of the
		// earlier cookies. The user center's request is refused, and the server's message is shown
		// in a dialog.
		MyApplication.weshopLoggedIn = true;
		java.net.CookieHandler.setDefault(new java.net.CookieManager());
		BaseActivity activity = show(new Intent(context(), BaseActivity.class).putExtra("UserCenter", "1"));
		assertEquals("请先登录", shadowOf(waitForDialog(null)).getMessage().toString());
		activity.findViewById(R.id.uc_options).performClick();
		// After that refusal, the options screen is opened with the account entries hidden.
		assertTrue(nextStarted(activity).getBooleanExtra("HideAccount", false));
	}

	@Test
	public void aHomePageListsTheGoodsPageByPageAndUnfollows() throws Exception {
		main main = home();
		loginByPhone("13800000011");
		Accounts.Account viewer = backend.accounts.byPhone("13800000011");
		Accounts.Account owner = backend.accounts.byName("小店主");
		// This row opens the home page of the account named 小店主, which is the owner checked below.
		BaseActivity activity = show(tapMenu(main, "店主主页"));
		WeShopPersonalCenterView view = (WeShopPersonalCenterView) ((android.view.ViewGroup) activity.findViewById(R.id.base_container)).getChildAt(0);
		ListView list = WeShopPersonalCenterView.getListView(view);
		// The goods tab loads a grid of goods. A GridItemAdapter together with a closed progress
		// dialog marks the first page as finished.
		activity.findViewById(R.id.pc_tab_goods).performClick();
		waitFor(() -> list.getAdapter() instanceof GridItemAdapter && !WeShopPersonalCenterView.getProgressDialog(view).isShowing());
		assertEquals(20, list.getAdapter().getCount());
		TextView followers = WeShopPersonalCenterView.getFollowerCountView(view);
		// The follower label shows the size of the owner's follower set. The viewer already
		// follows, so the button reads 已关注.
		int count = AccountPaths.followers.get(owner.userId).size();
		assertEquals("粉丝 " + count, followers.getText().toString());
		assertEquals("已关注", WeShopPersonalCenterView.getFollowButton(view).getText().toString());

		// The last row in view loads page 2: 3 more orders of two goods.
		list.setSelection(19);
		shadowOf(Looper.getMainLooper()).idle();
		waitFor(() -> list.getAdapter().getCount() == 23 && !WeShopPersonalCenterView.getProgressDialog(view).isShowing());
		assertTrue(list.getAdapter().getView(22, null, list).findViewById(R.id.layout_right).getVisibility() == View.VISIBLE);

		// Each row holds two goods, a left card and a right card. The left card of row 0 opens its
		// item with action type 1301.
		View card = list.getAdapter().getView(0, null, list).findViewById(R.id.layout_left);
		card.performClick();
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent detail = nextStarted(activity);
		ActionItem item = (ActionItem) detail.getSerializableExtra("ActionItem");
		assertEquals(1301, item.actionType);
		assertEquals(owner.userName + "的宝贝1", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.name_left)).getText().toString());

		// The button toggles. Tapping it while following unfollows, lowers the count by one and
		// removes the viewer from the owner's followers.
		WeShopPersonalCenterView.getFollowButton(view).performClick();
		waitFor(() -> followers.getText().toString().equals("粉丝 " + (count - 1)));
		assertEquals("关注TA", WeShopPersonalCenterView.getFollowButton(view).getText().toString());
		assertFalse(AccountPaths.followers.get(owner.userId).contains(viewer.userId));

		// Back from the item: the header is read again from the stand-in.
		AccountPaths.followers.get(owner.userId).add(viewer.userId);
		shadowOf(activity).receiveResult(detail, Activity.RESULT_CANCELED, null);
		waitFor(() -> WeShopPersonalCenterView.getFollowButton(view).getText().toString().equals("已关注"));
		assertEquals("粉丝 " + count, followers.getText().toString());

		// A pull from the top reloads the first page in place of the shown goods; the header slides back.
		list.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		drag(view, 100, 500);
		waitFor(() -> list.getAdapter().getCount() == 20 && !WeShopPersonalCenterView.getProgressDialog(view).isShowing()
				&& hidden(WeShopPersonalCenterView.getHeader(view)));
		// getGridGoods holds one entry per card, two per row, so 40 entries means 20 rows. The
		// reload replaced the 23 rows shown before instead of adding to them.
		assertEquals(20, WeShopPersonalCenterView.getGridGoods(view).size() / 2);
	}

	@Test
	public void aHomePageShowsItsPostsOfBothKindsPageByPage() throws Exception {
		Accounts.Account owner = backend.accounts.byName("小店主");
		BaseActivity activity = show(tapMenu(home(), "店主主页"));
		WeShopPersonalCenterView view = (WeShopPersonalCenterView) ((android.view.ViewGroup) activity.findViewById(R.id.base_container)).getChildAt(0);
		ListView list = WeShopPersonalCenterView.getListView(view);
		// With no tab clicked, the home page opens on its posts, shown through OrderItemAdapter.
		waitFor(() -> list.getAdapter() instanceof OrderItemAdapter);
		assertEquals(20, list.getAdapter().getCount());

		// Odd posts show a product picture, even ones an attachment with its pictures; each opens its item.
		View post = list.getAdapter().getView(0, null, list);
		View attachment = list.getAdapter().getView(1, null, list);
		assertEquals(owner.userName + "\n" + owner.userName + "的动态1\n动态1的宝贝\n", texts(post));
		// The attachment row puts one child view per picture into coupon_image.
		assertEquals(1, ((android.view.ViewGroup) attachment.findViewById(R.id.coupon_image)).getChildCount());
		// Post 5 has no picture.
		assertEquals(owner.userName + "\n" + owner.userName + "的动态5\n动态5的宝贝\n", texts(list.getAdapter().getView(4, null, list)));
		String[] titles = { "宝贝1", "宝贝2" };
		// Post 1's product picture and post 2's attachment action each open an item with type
		// 1301, titled 宝贝1 and 宝贝2.
		View[] taps = { post.findViewById(R.id.orderimage), attachment.findViewById(R.id.feed_action) };
		for (int i = 0; i < 2; i++) {
			taps[i].performClick();
			waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
			ActionItem item = (ActionItem) nextStarted(activity).getSerializableExtra("ActionItem");
			assertEquals(1301, item.actionType);
			assertEquals(titles[i], item.title);
		}

		// The last row in view loads page 2, the last 3 posts, under rows recycled by their kind.
		list.setSelection(19);
		shadowOf(Looper.getMainLooper()).idle();
		waitFor(() -> list.getAdapter().getCount() == 23 && !WeShopPersonalCenterView.getProgressDialog(view).isShowing());
		list.setSelection(22);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(texts(list).contains(owner.userName + "的动态23"));

		// A pull from the top loads the first page again in place of the shown posts.
		list.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		drag(view, 100, 500);
		waitFor(() -> list.getAdapter().getCount() == 20 && !WeShopPersonalCenterView.getProgressDialog(view).isShowing());
		// Reloading from the top clears allLoaded, so reaching the end can load further pages
		// again.
		assertFalse(WeShopPersonalCenterView.getListView(view).allLoaded);
	}

	@Test
	public void aFailedPageClosesItsProgressDialog() throws Exception {
		// The HomePage extra fills the screen from a page that was loaded in advance. Reloads are
		// built from the item's actionParam, and the backend refuses them in this test.
		ActionItem item = new ActionItem();
		item.actionType = 200009;
		item.actionParam = "&hpUid=999999";
		ListResult page = ApiClient.getHomePage(context(), "&hpUid=" + backend.accounts.byName("小店主").userId, 1, 20);
		BaseActivity activity = show(new Intent(context(), BaseActivity.class).putExtra("ActionItem", item).putExtra("HomePage", page));
		WeShopPersonalCenterView view = (WeShopPersonalCenterView) ((android.view.ViewGroup) activity.findViewById(R.id.base_container)).getChildAt(0);
		// A pull reloads the posts; refused, as the goods are below, it closes the dialog.
		drag(view, 100, 500);
		// The dialog appears as soon as the pull starts, and it must close again after the
		// refusal, first for the posts and then for the goods tab.
		assertTrue(WeShopPersonalCenterView.getProgressDialog(view).isShowing());
		waitFor(() -> !WeShopPersonalCenterView.getProgressDialog(view).isShowing());
		activity.findViewById(R.id.pc_tab_goods).performClick();
		waitFor(() -> !WeShopPersonalCenterView.getProgressDialog(view).isShowing());
		// The refused goods page never sets an adapter on the list.
		assertEquals(null, WeShopPersonalCenterView.getListView(view).getAdapter());
	}
}
