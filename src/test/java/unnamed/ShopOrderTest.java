/*
 * Walks the shop's checkout and payment flows across several screens. Each flow starts from an
 * opened action and follows the intents each screen starts. A helper waits for a screen to finish
 * and hands its result code and data to the screen that opened it, one hop at a time, so
 * multi-screen returns arrive in order. Prices, freights and order states are read back from
 * AfterPurchase state to check what the screens submitted, and PayService's paid flag is set back
 * in finally blocks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import paysdk.PayService;

import backend.Accounts;
import backend.AfterPurchase;
import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.MyApplication;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.WeShopPayActivity;

/** B4 with P1/P4: the checkout's receiver comes from the address list, its orders are the user's. */
public class ShopOrderTest extends AppTest {

	/** The screen that the activity started (waiting for its worker), built as Android would. */
	private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
		// Peeking leaves the intent queued for nextStarted. The intent is then built into the
		// requested class, whatever component it names.
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(type, nextStarted(from)).setup().get();
	}

	private static void back(Activity opener, Activity finished) throws Exception {
		// The result is delivered only after the screen is finishing. It uses the finished
		// screen's own intent as the request, together with its result code and result data.
		waitFor(finished::isFinishing);
		shadowOf(opener).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
	}

	@Test
	public void anAddressChosenFromTheListRepricesTheCheckoutWhoseOrdersAreListedUnpaid() throws Exception {
		Accounts.Account account = ShopTest.login();
		// A UserInfo carrying the account's id is put into the application's static field before
		// any screen opens.
		MyApplication.userInfo = new UserInfo();
		MyApplication.userInfo.userId = account.userId;
		ShopTest.receiver(account, 10201, "张三", "13800000000", "广东省 深圳市 南山区", "科技园1号");
		// receiver creates both addresses as default. Clearing the second one's flag leaves 张三 at
		// city 10201 as the receiver that checkout shows first.
		ShopTest.receiver(account, 30101, "李四", "13900000000", "浙江省 杭州市 西湖区", "西湖路2号").isDefault = false;
		// The cart holds item 3 twice and item 46 once: 26 + 56 = 82 in goods, shown as 102 once
		// freight is added.
		ShopTest.cartOf(account, 3, 2, 46, 1);
		BaseActivity checkout = ShopTest.open(ShopTest.action(1306, "CartItemIds=3,46", ""));
		TextView total = (TextView) checkout.findViewById(R.id.order_total);
		assertEquals("¥102.00", total.getText().toString());

		checkout.findViewById(R.id.order_receiver).performClick();
		BaseActivity addresses = next(checkout, BaseActivity.class);
		ListView list = (ListView) addresses.findViewById(R.id.address_list);
		shadowOf(list).populateItems();
		// Row 1 of the address list is 李四's. Saving the form unchanged returns it, and the results
		// then go back form to list, then list to checkout.
		list.getChildAt(1).performClick();
		BaseActivity form = next(addresses, BaseActivity.class);
		form.findViewById(R.id.address_save).performClick();
		back(addresses, form);
		back(checkout, addresses);
		// At city 30101 each of the two shop orders carries 15 freight, as the loop below checks,
		// so 82 + 15 + 15 = 112.
		waitFor(() -> total.getText().toString().equals("¥112.00"));
		assertEquals("收货人： 李四  13900000000\n浙江省 杭州市 西湖区 西湖路2号\n",
				texts(checkout.findViewById(R.id.order_receiver)) + texts(checkout.findViewById(R.id.order_address)));

		checkout.findViewById(R.id.order_submit).performClick();
		WeShopPayActivity pay = next(checkout, WeShopPayActivity.class);
		((ViewGroup) pay.findViewById(R.id.pay_types)).getChildAt(1).performClick();
		// Child 1 of pay_types is the pay button tried here. While PayService is not set paid, the
		// answer is the unfinished message and the orders stay unpaid.
		assertEquals("支付未完成", shadowOf(waitForDialog(null)).getMessage().toString());
		for (AfterPurchase.Order order : ShopTest.orders(account)) {
			assertEquals(AfterPurchase.UNPAID, order.state);
			assertEquals(15, order.freight, 0.001);
		}
		BaseActivity mine = ShopTest.open(ShopTest.action(10, "", ""));
		ListView rows = (ListView) mine.findViewById(R.id.my_order_list);
		waitFor(() -> rows.getAdapter() != null);
		shadowOf(rows).populateItems();
		assertEquals("街角小店\n待付款\n商品46\n¥56.00\n共1件商品\n付款\n微店旗舰店\n待付款\n商品3\n¥13.00\n共1件商品\n付款\n", texts(rows));
	}

	@Test
	public void anUnpaidOrderIsPaidLaterFromMyOrders() throws Exception {
		Accounts.Account account = ShopTest.login();
		MyApplication.userInfo = new UserInfo();
		MyApplication.userInfo.userId = account.userId;
		// This creates an unpaid order directly in the backend state, with one 商品6 at 16.00, so no
		// checkout is needed.
		AfterPurchase.Order order = AfterPurchase.state.addOrder(account.userId, "小店", 2).addGoods(6, "商品6", "/img/item6.png", 16, 1);
		BaseActivity mine = ShopTest.open(ShopTest.action(10, "", ""));
		ListView rows = (ListView) mine.findViewById(R.id.my_order_list);
		waitFor(() -> rows.getAdapter() != null);
		shadowOf(rows).populateItems();
		// The order_comment view of the first row is the button that opens payment for that order.
		rows.getChildAt(0).findViewById(R.id.order_comment).performClick();
		WeShopPayActivity pay = next(mine, WeShopPayActivity.class);
		View alipay = ((ViewGroup) pay.findViewById(R.id.pay_types)).getChildAt(1);
		alipay.performClick();
		assertEquals("支付未完成", shadowOf(waitForDialog(null)).getMessage().toString());
		assertEquals(AfterPurchase.UNPAID, order.state);
		// setPaid(true) makes the next attempt succeed. The finally block sets it back so other
		// tests again see unpaid payments.
		PayService.setPaid(true);
		try {
			alipay.performClick();
			back(mine, pay);
		} finally {
			PayService.setPaid(false);
		}
		// A paid screen finishes with result code 60235. After that result, the reloaded order
		// list shows the order waiting for shipment.
		assertEquals(60235, shadowOf(pay).getResultCode());
		assertEquals(AfterPurchase.PAID, order.state);
		// The list reloads asynchronously, so the rows are laid out again on each poll until the
		// new state shows.
		waitFor(() -> {
			shadowOf(rows).populateItems();
			return texts(rows).startsWith("小店\n待发货\n商品6\n¥16.00\n共1件商品\n查看物流\n");
		});
	}

	@Test
	public void buyNowTakesUpANewAddressRepricesAndMakesTheOrder() throws Exception {
		Accounts.Account account = ShopTest.login();
		MyApplication.userInfo = new UserInfo();
		MyApplication.userInfo.userId = account.userId;
		// Buying item 5 twice gives 2 × 15 = 30 with no address, so there is no freight yet.
		BaseActivity confirm = ShopTest.open(ShopTest.action(1303, "?ItemID=5&Count=2", ""));
		TextView total = (TextView) confirm.findViewById(R.id.order_total);
		assertEquals("¥30.00", total.getText().toString());
		confirm.findViewById(R.id.order_link).performClick();
		BaseActivity form = next(confirm, BaseActivity.class);
		((TextView) form.findViewById(R.id.address_name)).setText("王五");
		((TextView) form.findViewById(R.id.address_mobile)).setText("13700000000");
		((TextView) form.findViewById(R.id.address_street)).setText("西湖路2号");
		ArrayList<CityItem> picked = new ArrayList<CityItem>();
		picked.add(new CityItem());
		picked.get(0).id = 30101;
		// This delivers the city picker's answer as if it had returned: request code 10000 and a
		// preCity list whose single CityItem has id 30101.
		shadowOf(form).receiveResult(new Intent(form, BaseActivity.class), 10000, new Intent().putParcelableArrayListExtra("preCity", picked));
		form.findViewById(R.id.address_save).performClick();
		back(confirm, form);
		// At city 30101 the freight is 15, so 30 + 15 = 45.
		waitFor(() -> total.getText().toString().equals("¥45.00"));
		assertEquals("运费 ¥15.00\n收货人： 王五  13700000000\n浙江省 杭州市 西湖区 西湖路2号\n", texts(confirm.findViewById(R.id.order_freight))
				+ texts(confirm.findViewById(R.id.order_receiver)) + texts(confirm.findViewById(R.id.order_address)));

		confirm.findViewById(R.id.order_submit).performClick();
		WeShopPayActivity pay = next(confirm, WeShopPayActivity.class);
		// The stored order's total of 45 and its receiver string (name, mobile, then province)
		// must match what the screen showed.
		AfterPurchase.Order order = ShopTest.orders(account).get(0);
		assertEquals(String.valueOf(order.id), pay.getIntent().getStringExtra("TIDs"));
		assertEquals(45, order.total(), 0.001);
		assertTrue(order.receiver, order.receiver.startsWith("王五 13700000000 浙江省"));
	}
}
