/*
 * Tests the shop screens as a user reaches them. Each test registers an account, builds an
 * ActionItem and opens it through Navigator from a blank BaseActivity, then shows the started
 * intent as a new BaseActivity. Shop home paging and search, item detail, the cart, checkout, buy
 * now and payment are checked both on screen and in the backend's Shop and AfterPurchase state.
 * The helpers here also seed that state with carts and receiver addresses. Changes to shared
 * backend state, such as an added item, a changed freight or the paid flag, are undone in finally
 * blocks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import paysdk.PayService;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import backend.Accounts;
import backend.AfterPurchase;
import backend.Shop;
import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.PaylistActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.ShareActivity;
import cn.ralrotra.client2966092.WeShopPayActivity;
import cn.ralrotra.client2966092.view.ShopItemListView;
import cn.ralrotra.client2966092.view.WeShopShopHomeView;

/** B1-B6: the shop, from an opened action as a user reaches it. */
public class ShopTest extends AppTest {

	static Accounts.Account login() {
		// This registers an account and makes its login string the one UrlBuilder holds, so later
		// requests act as this account.
		Accounts.Account account = backend.accounts.registerAuto("shop");
		UrlBuilder.loginString = account.loginString;
		return account;
	}

	static ActionItem action(int type, String param, String sourceId) {
		ActionItem action = new ActionItem();
		action.actionType = type;
		action.actionParam = param;
		action.sourceId = sourceId;
		return action;
	}

	/** Opens the action from a screen as a tap does, and shows the screen that it starts. */
	static BaseActivity open(ActionItem action) throws Exception {
		// The blank screen serves only as the origin; Navigator decides what to start. The started
		// intent is then built as a BaseActivity, whatever class it names.
		BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
		Navigator.open(from, action, null);
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(BaseActivity.class, nextStarted(from)).setup().get();
	}

	@Test
	public void shopHomeListsItemsAndSearchesByKeyword() throws Exception {
		login();
		BaseActivity home = open(action(1300, "ShopID=1", ""));
		ListView list = (ListView) home.findViewById(R.id.shop_item_list);
		waitFor(() -> list.getAdapter() != null);
		// The first page holds 10 items.
		assertEquals(10, list.getAdapter().getCount());
		shadowOf(list).populateItems();
		assertTrue(texts(list), texts(list).startsWith("商品1\n¥11.00\n商品2\n¥12.00\n"));
		EditText box = (EditText) home.findViewById(R.id.shop_search_edit);
		// a touch anywhere folds the empty box, though nothing holds the focus
		box.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		long now = SystemClock.uptimeMillis();
		// A down touch at 5,5 folds the empty box back to a width of -2, which is
		// LayoutParams.WRAP_CONTENT.
		home.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(-2, box.getLayoutParams().width);
		box.performClick();
		shadowOf(home).setCurrentFocus(box);
		box.setText("商品4");
		// 3 is EditorInfo.IME_ACTION_SEARCH. Searching 商品4 leaves 4 results, led by 商品4 and 商品40,
		// and clears the box.
		box.onEditorAction(3);
		waitFor(() -> list.getAdapter().getCount() == 4);
		shadowOf(list).populateItems();
		assertTrue(texts(list), texts(list).startsWith("商品4\n¥14.00\n商品40\n"));
		assertEquals("", box.getText().toString());
		home.findViewById(R.id.shop_filter_button).performClick();
		ViewGroup filters = (ViewGroup) home.findViewById(R.id.shop_filter);
		// Unlike the search box, the open filter panel stays visible after the same touch.
		home.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(View.VISIBLE, filters.getVisibility());
		assertEquals("#新品", ((TextView) filters.getChildAt(3)).getText().toString());
		// Child 3 is the #新品 tag. Picking it loads 8 items and hides the panel.
		filters.getChildAt(3).performClick();
		waitFor(() -> list.getAdapter().getCount() == 8);
		shadowOf(list).populateItems();
		assertTrue(texts(list), texts(list).startsWith("商品3\n¥13.00\n商品6\n"));
		assertEquals(View.GONE, filters.getVisibility());
	}

	@Test
	public void searchPagingStopsAtTheLastPage() throws Exception {
		login();
		BaseActivity home = open(action(1300, "ShopID=1", ""));
		ShopItemListView list = (ShopItemListView) home.findViewById(R.id.shop_item_list);
		waitFor(() -> list.getAdapter() != null);
		// The home view is the grandparent of the header inside the base container. Its current
		// page and loading dialog are read through static accessors.
		WeShopShopHomeView view = (WeShopShopHomeView) home.findViewById(R.id.base_container).findViewById(R.id.shop_home_header).getParent().getParent();
		for (int page = 2; page <= 3; page++) {
			// Selecting the last row loads the next page: first page 2, then page 3. With 10 per
			// page, the third page holds 3 items, 23 in all, and it marks the list as the last
			// page.
			list.setSelection(list.getAdapter().getCount() - 1);
			final int wanted = page;
			waitFor(() -> WeShopShopHomeView.getCurrentPage(view) == wanted && !WeShopShopHomeView.getLoadingDialog(view).isShowing());
		}
		assertEquals(23, list.getAdapter().getCount());
		assertTrue(list.lastPage);
		// Scrolling back to 0 and down to the last row again must not start a fourth page. So the
		// page stays 3 and no loading dialog shows.
		list.setSelection(0);
		list.setSelection(22);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(WeShopShopHomeView.getLoadingDialog(view).isShowing());
		assertEquals(3, WeShopShopHomeView.getCurrentPage(view));
	}

	@Test
	public void itemDetailAddsToTheCartSharesAndBuys() throws Exception {
		Accounts.Account account = login();
		// The item is picked by sourceId 5; the param is empty.
		BaseActivity detail = open(action(1301, "", "5"));
		String shown = texts(detail.findViewById(R.id.base_container));
		assertTrue(shown, shown.contains("商品5\n¥15.00\n"));
		assertEquals(3, ((GridView) detail.findViewById(R.id.commodity_thumbs)).getAdapter().getCount());
		// The commodity_open button adds one of item 5 to the account's cart under key 5L.
		detail.findViewById(R.id.commodity_open).performClick();
		AlertDialog added = waitForDialog(null);
		assertEquals("已加入购物车", shadowOf(added).getMessage().toString());
		assertEquals(Integer.valueOf(1), Shop.instance.cart(account.loginString).get(5L));
		detail.findViewById(R.id.commodity_share).performClick();
		Intent share = nextStarted(detail);
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("商品5", share.getStringExtra("Title"));
		// Share uses the item's title and its first thumbnail as the image URL.
		assertEquals("/img/item5_1.png", share.getStringExtra("ImageURL"));
		detail.findViewById(R.id.commodity_buy).performClick();
		waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
		assertEquals(5, ((OrderConfirmResult) nextStarted(detail).getSerializableExtra("WsOrderInfo")).itemId);
	}

	@Test
	public void aFailedReloadOffersTheAnswersActionsRetryAndCancel() throws Exception {
		login();
		// This adds a temporary item 900 priced 50. It is removed after the detail loads, so the
		// reload fails and the dialog lists three entries.
		Shop.Item item = Shop.instance.addItem(900, 2, 1, "限量品", "", 50, 1);
		try {
			BaseActivity detail = open(action(1301, "", "900"));
			Shop.instance.items.remove(900L);
			detail.findViewById(R.id.commodity_refresh).performClick();
			AlertDialog failed = waitForDialog(null);
			assertEquals("去店铺看看", failed.getListView().getItemAtPosition(0));
			assertEquals("重试", failed.getListView().getItemAtPosition(1));
			assertEquals(3, failed.getListView().getCount());
			// Putting the item back at 99 before choosing retry (entry 1) lets the reload succeed,
			// which shows the new price.
			item.price = 99;
			Shop.instance.items.put(900L, item);
			shadowOf(failed).clickOnItem(1);
			waitFor(() -> texts(detail.findViewById(R.id.base_container)).contains("¥99.00"));
		} finally {
			// The item is removed even if an assert fails, so item 900 does not reach other tests.
			Shop.instance.items.remove(900L);
		}
	}

	/** A receiver address of the account, its default, at the stand-in's address store. */
	static AfterPurchase.Address receiver(Accounts.Account account, int cityId, String name, String mobile, String region, String street) {
		AfterPurchase.Address a = new AfterPurchase.Address();
		// Ids count up from 900 by the number of stored addresses: the first gets 900, the second
		// 901.
		a.id = 900 + AfterPurchase.state.addresses.size();
		a.userId = account.userId;
		a.name = name;
		a.mobile = mobile;
		a.phone = a.postCode = "";
		a.cityId = cityId;
		a.region = region;
		a.street = street;
		// Every address is made default. A caller that adds a second one must clear its flag to
		// keep the first as default.
		a.isDefault = true;
		AfterPurchase.state.addresses.add(a);
		return a;
	}

	/** The account's orders at the stand-in, oldest first. */
	static ArrayList<AfterPurchase.Order> orders(Accounts.Account account) {
		ArrayList<AfterPurchase.Order> list = new ArrayList<AfterPurchase.Order>();
		// The loop filters the shared order list by user id and keeps the list's order.
		for (AfterPurchase.Order order : AfterPurchase.state.orders) {
			if (order.userId == account.userId) {
				list.add(order);
			}
		}
		return list;
	}

	static LinkedHashMap<Long, Integer> cartOf(Accounts.Account account, long... itemAndCount) {
		LinkedHashMap<Long, Integer> cart = Shop.instance.cart(account.loginString);
		// Arguments come as item-and-count pairs, so (3, 2, 46, 1) puts 2 of item 3 and 1 of item
		// 46. An odd number of arguments throws ArrayIndexOutOfBoundsException at the last index.
		for (int i = 0; i < itemAndCount.length; i += 2) {
			cart.put(itemAndCount[i], (int) itemAndCount[i + 1]);
		}
		return cart;
	}

	@Test
	public void cartListsItemsByShopTotalsTheChosenAndReloadsAfterCheckout() throws Exception {
		Accounts.Account account = login();
		LinkedHashMap<Long, Integer> cart = cartOf(account, 3, 2, 46, 1);
		BaseActivity screen = open(action(1302, "", ""));
		ListView list = (ListView) screen.findViewById(R.id.product_list);
		waitFor(() -> list.getAdapter() != null);
		shadowOf(list).populateItems();
		// Each shop group shows its subtotal: 2 × 13 = 26 and 1 × 56 = 56.
		assertEquals("微店旗舰店\n26.00\n商品3\n¥13.00 x 2\n街角小店\n56.00\n商品46\n¥56.00 x 1\n", texts(list));
		TextView total = (TextView) screen.findViewById(R.id.cart_total);
		assertEquals("0.00", total.getText().toString());
		// Positions 1 and 3 are the two item rows under the shop rows at 0 and 2. Choosing both
		// makes 26 + 56 = 82.
		list.performItemClick(null, 1, 0);
		list.performItemClick(null, 3, 0);
		assertEquals("82.00", total.getText().toString());
		screen.findViewById(R.id.cart_checkout).performClick();
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		Intent checkout = nextStarted(screen);
		// cartId lists the chosen item ids in cart order, giving "3,46".
		assertEquals("3,46", ((OrderCartInfo) checkout.getSerializableExtra("OrderCartInfo")).cartId);
		// Emptying the cart before result 10009 arrives makes the reload show the empty view and
		// hide the list.
		cart.clear();
		shadowOf(screen).receiveResult(checkout, 10009, new Intent());
		waitFor(() -> screen.findViewById(R.id.shopping_cart_empty).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, list.getVisibility());
	}

	@Test
	public void checkoutShowsRowsFreightAndTotalAndSubmitsWithTheRemark() throws Exception {
		Accounts.Account account = login();
		receiver(account, 1, "张三", "13800000000", "广东省", "北京路1号");
		cartOf(account, 3, 2, 46, 1);
		BaseActivity screen = open(action(1306, "CartItemIds=3,46", ""));
		// With the city 1 receiver, each shop order adds 10 freight: 26 + 10 = 36 and 56 + 10 =
		// 66, 102 in all.
		assertEquals("¥102.00", ((TextView) screen.findViewById(R.id.order_total)).getText().toString());
		assertEquals("收货人： 张三  13800000000", ((TextView) screen.findViewById(R.id.order_receiver)).getText().toString());
		ListView rows = (ListView) screen.findViewById(R.id.order_cart_list);
		shadowOf(rows).populateItems();
		assertTrue(texts(rows), texts(rows).startsWith("微店旗舰店\n¥26.00\n商品3\n2件  \n快递\n0.5kg\n运费 10.00元\n街角小店\n"));
		((EditText) rows.getChildAt(0).findViewById(R.id.order_group_remark)).setText("请尽快发货");
		// the list recycles the first shop's row for the second shop's, whose remark is then typed
		((EditText) rows.getAdapter().getView(2, rows.getChildAt(0), rows).findViewById(R.id.order_group_remark)).setText("周末送");
		screen.findViewById(R.id.order_submit).performClick();
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		Intent pay = nextStarted(screen);
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		ArrayList<AfterPurchase.Order> orders = orders(account);
		// TIDs joins the two order ids with a comma, first order first. Each remark lands on its
		// own shop's order, and the cart is emptied with result 10009.
		assertEquals(orders.get(0).id + "," + orders.get(1).id, pay.getStringExtra("TIDs"));
		assertEquals(36, orders.get(0).total(), 0.001);
		assertEquals(66, orders.get(1).total(), 0.001);
		assertEquals("请尽快发货", orders.get(0).comment);
		assertEquals("周末送", orders.get(1).comment);
		assertEquals(AfterPurchase.UNPAID, orders.get(0).state);
		assertTrue(Shop.instance.cart(account.loginString).isEmpty());
		assertEquals(10009, shadowOf(screen).getResultCode());
	}

	@Test
	public void checkoutWithoutAnAddressAsksForOne() throws Exception {
		Accounts.Account account = login();
		cartOf(account, 3, 1);
		BaseActivity screen = open(action(1306, "CartItemIds=3", ""));
		// With no receiver, the add-address prompt shows, and submit stops at a dialog without
		// creating an order.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.order_add_address).getVisibility());
		screen.findViewById(R.id.order_submit).performClick();
		assertEquals("请填写收货地址！", shadowOf(waitForDialog(null)).getMessage().toString());
		assertTrue(orders(account).isEmpty());
	}

	@Test
	public void aTotalThatNoLongerHoldsIsRefused() throws Exception {
		Accounts.Account account = login();
		receiver(account, 3, "王五", "13700000000", "浙江省", "南京路2号");
		// One of item 4 at 14, plus 15 freight for city 3, makes 29.
		cartOf(account, 4, 1);
		BaseActivity screen = open(action(1306, "CartItemIds=4", ""));
		assertEquals("¥29.00", ((TextView) screen.findViewById(R.id.order_total)).getText().toString());
		ListView rows = (ListView) screen.findViewById(R.id.order_cart_list);
		shadowOf(rows).populateItems();
		EditText remark = (EditText) rows.getChildAt(0).findViewById(R.id.order_group_remark);
		remark.setText("周末送");
		// Raising city 3's freight to 20 makes the server total 34, which no longer matches the
		// shown 29. So the submit is refused, with no order made and the cart unchanged. The
		// finally block restores 15.
		Shop.instance.freightByCity.put(3, 20.0);
		try {
			screen.findViewById(R.id.order_submit).performClick();
			assertEquals("订单金额已变化，请重新确认", shadowOf(waitForDialog(null)).getMessage().toString());
		} finally {
			Shop.instance.freightByCity.put(3, 15.0);
		}
		assertTrue(orders(account).isEmpty());
		assertEquals(Integer.valueOf(1), Shop.instance.cart(account.loginString).get(4L));
		// After the restore the same screen submits, and the cleared remark arrives as an empty
		// comment.
		remark.setText("");
		screen.findViewById(R.id.order_submit).performClick();
		waitFor(() -> orders(account).size() == 1);
		assertEquals("", orders(account).get(0).comment);
	}

	@Test
	public void buyNowConfirmsAndSubmitsTheOrder() throws Exception {
		Accounts.Account account = login();
		receiver(account, 2, "李四", "13900000000", "北京市", "上海路3号");
		// Item 5 twice at 15 with the city 2 receiver gives freight 0, a total of 30, and one
		// goods line of quantity 2.
		BaseActivity screen = open(action(1303, "?ItemID=5&Count=2", ""));
		assertTrue(texts(screen.findViewById(R.id.base_container)),
				texts(screen.findViewById(R.id.base_container)).startsWith("商品5\n¥15.00 x 2\n运费 ¥0.00\n收货人： 李四  13900000000\n北京市 上海路3号\n¥30.00\n"));
		screen.findViewById(R.id.order_submit).performClick();
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		Intent pay = nextStarted(screen);
		AfterPurchase.Order order = orders(account).get(0);
		assertEquals(String.valueOf(order.id), pay.getStringExtra("TIDs"));
		assertEquals(30, order.total(), 0.001);
		assertEquals(2, order.goods.get(0).quantity);
	}

	@Test
	public void payAnswersUnpaidUntilThePaymentIsMade() throws Exception {
		Accounts.Account account = login();
		int receiverId = receiver(account, 1, "赵六", "13600000000", "广东省", "广州路4号").id;
		// The order is created through the API first, so the pay action refers to an existing
		// trade id.
		String tid = ApiClient.submitOrder(context(), 6, 1, receiverId).tradeIds;
		ActionItem payAction = action(1304, "TID=" + tid + "&toUID=2", "");
		payAction.payTypeList.add("支付宝");
		BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
		Navigator.open(from, payAction, null);
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = nextStarted(from);
		// The TID and toUID params reach the pay intent as long extras.
		assertEquals(Long.parseLong(tid), intent.getLongExtra("TID", 0));
		assertEquals(2, intent.getLongExtra("toUID", 0));
		// The intent is built as WeShopPayActivity, which the declared type shows is a
		// PaylistActivity.
		PaylistActivity screen = Robolectric.buildActivity(WeShopPayActivity.class, intent).setup().get();
		AfterPurchase.Order order = orders(account).get(0);
		View alipay = ((ViewGroup) screen.findViewById(R.id.pay_types)).getChildAt(1);
		alipay.performClick();
		assertEquals("支付未完成", shadowOf(waitForDialog(null)).getMessage().toString());
		assertEquals(AfterPurchase.UNPAID, order.state);
		assertFalse(screen.isFinishing());
		// The first attempt answered unfinished and kept the screen open. With paid set, the
		// screen finishes with 60235 and the order becomes paid.
		PayService.setPaid(true);
		try {
			alipay.performClick();
			waitFor(() -> screen.isFinishing());
		} finally {
			PayService.setPaid(false);
		}
		assertEquals(60235, shadowOf(screen).getResultCode());
		assertEquals(AfterPurchase.PAID, order.state);
	}
}
