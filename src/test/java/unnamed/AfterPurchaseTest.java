/*
 * Robolectric tests of the after-purchase screens: the order list, an order's detail and refund,
 * logistics, receiver addresses and the province, city and district picker. Before each test,
 * shopUser registers an account, saves its login string, points MyApplication.userInfo at it and
 * takes the shared AfterPurchase.state, so orders and addresses can be added straight to the
 * backend. Each screen opened by a tap is rebuilt from its started intent by next(). back() hands
 * a finished screen's result to its opener by hand, and that is what triggers the reloads after an
 * operation. Lists are awaited until they reach an expected row count and are then laid out.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import backend.Accounts;
import backend.AfterPurchase;
import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.MyApplication;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.main;
import cn.ralrotra.client2966092.view.WeShopMyOrderView;

/** P1-P5: my orders, an order's detail, logistics, receiver addresses and the city picker. */
public class AfterPurchaseTest extends AppTest {
	private AfterPurchase shop;
	private long userId;

	@Before
	public void shopUser() {
		Accounts.Account account = backend.accounts.registerAuto("test");
		context().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", account.loginString).commit();
		MyApplication.userInfo = new UserInfo();
		MyApplication.userInfo.userId = userId = account.userId;
		shop = AfterPurchase.state;
	}

	private AfterPurchase.Order order(int state, String title) {
		// Every order comes from shop 小店 with goods 301, priced 12.50, quantity 2. The values 77
		// and 301 come back later as toUID and itemid in the receipt operation's parameters.
		AfterPurchase.Order order = shop.addOrder(userId, "小店", 77).addGoods(301, title, "/img/a.png", 12.5, 2);
		order.state = state;
		return order;
	}

	/** Opens a home entry from main as a user taps it, and returns the screen it starts. */
	private static BaseActivity fromMain(String group) throws Exception {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		GridView grid = (GridView) activity.findViewById(R.id.home_grid);
		waitFor(() -> grid.getAdapter() != null);
		// Clicks each grid cell whose text equals the group name, then takes the screen it
		// started.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (grid.getAdapter().getItem(i).toString().equals(group)) {
				grid.performItemClick(null, i, i);
			}
		}
		return next(activity);
	}

	/** The screen that the activity started last (waiting for its worker), started as Android would. */
	private static BaseActivity next(Activity activity) throws Exception {
		Intent[] started = new Intent[1];
		// The one-element array lets the lambda pass back the intent it found.
		waitFor(() -> (started[0] = nextStarted(activity)) != null);
		return Robolectric.buildActivity(BaseActivity.class, started[0]).setup().get();
	}

	/** Hands the finished screen's result back to the screen that started it. */
	private static void back(Activity opener, Activity finished) {
		assertTrue(finished.isFinishing());
		// The finished screen's own intent serves as the request, sent back with that screen's
		// result code and data.
		shadowOf(opener).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
	}

	private static ListView list(Activity activity, int id, int rows) throws Exception {
		ListView list = (ListView) activity.findViewById(id);
		// Waiting for an exact count also waits past earlier states of the list. For example, the
		// 26 rows shown before a reload must drop to 20.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
		shadowOf(list).populateItems();
		return list;
	}

	private static String screen(Activity activity) {
		return texts(activity.findViewById(R.id.base_container));
	}

	@Test
	public void myOrdersOpenFromMainAndAConfirmedReceiptReloadsThem() throws Exception {
		order(AfterPurchase.PAID, "茶叶");
		AfterPurchase.Order shipped = order(AfterPurchase.SHIPPED, "茶杯").addGoods(302, "茶盘", "/img/b.png", 30, 1);
		BaseActivity orders = fromMain("我的订单");
		ListView list = list(orders, R.id.my_order_list, 2);
		String rows = texts(list);
		// The newest order comes first, so the shipped order, added second, leads with its
		// logistics and confirm-receipt buttons.
		assertTrue(rows, rows.startsWith("小店\n已发货\n茶杯\n¥12.50\n共2件商品\n查看物流\n确认收货\n小店\n待发货\n茶叶\n"));

		// Confirming receipt opens an operation screen that runs as soon as it is built.
		list.getChildAt(0).findViewById(R.id.order_review).performClick();
		AlertDialog confirm = waitForDialog(null);
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		BaseActivity operation = next(orders);
		// The operation's actionParam carries 301 and 77 from order().
		assertTrue(operation.actionItem.actionParam.contains("&itemid=301") && operation.actionItem.actionParam.contains("&toUID=77"));
		waitFor(operation::isFinishing);
		assertEquals(AfterPurchase.DONE, shipped.state);
		// Handing back the result reloads the list, which now shows the order as done.
		back(orders, operation);
		list = list(orders, R.id.my_order_list, 2);
		assertTrue(texts(list).startsWith("小店\n已完成\n茶杯\n"));
	}
	@Test
	public void theListsEndLoadsTheNextPageUntilTheLastAndAReloadStartsAgain() throws Exception {
		for (int i = 1; i <= 25; i++) {
			order(AfterPurchase.PAID, "商品" + i);
		}
		BaseActivity orders = fromMain("我的订单");
		ListView list = list(orders, R.id.my_order_list, 20);
		WeShopMyOrderView view = (WeShopMyOrderView) ((android.view.ViewGroup) orders.findViewById(R.id.base_container)).getChildAt(0);
		// A refused page hides the loading row, and the list's end asks for it again.
		orders.session.userId = 0;
		view.onScroll(list, 15, 5, 20);
		assertEquals("请先登录", shadowOf(waitForDialog(null)).getMessage().toString());
		assertEquals(View.GONE, orders.findViewById(R.id.my_order_loading).getVisibility());
		orders.session.userId = userId;
		// These are onScroll's standard arguments: first visible row, visible count, total. So
		// (15, 5, 20) means rows 15 to 19 of 20 are showing, which is the end of the list.
		view.onScroll(list, 0, 10, 20);
		view.onScroll(list, 15, 5, 20);
		list(orders, R.id.my_order_list, 25);
		// The newest order comes first, so with 25 orders row 20 holds the fifth order added, 商品5.
		assertEquals("商品5", ((WeShopOrder) list.getAdapter().getItem(20)).title);

		order(AfterPurchase.PAID, "商品26");
		// Result 60235 reloads from page 1, so the new 商品26 comes first and the count drops back
		// to 20.
		shadowOf(orders).receiveResult(new Intent(orders, BaseActivity.class), 60235, null);
		list(orders, R.id.my_order_list, 20);
		assertEquals("商品26", ((WeShopOrder) list.getAdapter().getItem(0)).title);
		view.onScroll(list, 15, 5, 20);
		list(orders, R.id.my_order_list, 26);
		// With all 26 orders loaded, reaching the end (21 + 5 = 26) leaves the loading row hidden.
		view.onScroll(list, 21, 5, 26);
		assertEquals(View.GONE, orders.findViewById(R.id.my_order_loading).getVisibility());
	}

	@Test
	public void anOrdersDetailShowsItsRowsAndARefundReloadsItsState() throws Exception {
		order(AfterPurchase.PAID, "茶叶");
		AfterPurchase.Order paid = order(AfterPurchase.PAID, "茶杯").addGoods(302, "茶盘", "/img/b.png", 30, 1);
		paid.freight = 10;
		paid.receiver = "张三 13800000000";
		BaseActivity orders = fromMain("我的订单");
		list(orders, R.id.my_order_list, 2).getChildAt(0).performClick();
		BaseActivity detail = next(orders);
		ListView rows = list(detail, R.id.order_detail_list, 3);
		String shown = screen(detail);
		assertTrue(shown, shown.startsWith("订单号：" + paid.id + "\n待发货\n张三 13800000000\n"));
		// The amount paid is 12.50 × 2 + 30.00 × 1 + 10.00 freight = 65.00, with no discount.
		assertTrue(shown, shown.contains("茶杯\n小店\n¥12.50\n数量：2\n茶盘\n小店\n¥30.00\n数量：1\n共3件商品\n运费：¥10.00\n优惠：¥0.00\n实付：¥65.00\n"));
		// A paid order offers refund and logistics.
		assertTrue(shown, shown.endsWith("申请退款\n查看物流\n"));

		detail.findViewById(R.id.order_detail_refund).performClick();
		BaseActivity refund = next(detail);
		// Confirming moves the order to REFUNDING. back() then reloads the detail, which shows
		// 退款中, disables refund and keeps its three rows.
		refund.findViewById(R.id.order_operate_ok).performClick();
		waitFor(refund::isFinishing);
		assertEquals(AfterPurchase.REFUNDING, paid.state);
		back(detail, refund);
		waitFor(() -> ((TextView) detail.findViewById(R.id.order_detail_state)).getText().toString().equals("退款中"));
		assertFalse(detail.findViewById(R.id.order_detail_refund).isEnabled());
		assertEquals(3, rows.getAdapter().getCount());
	}

	@Test
	public void aRefusedOperationShowsTheServersMessage() throws Exception {
		// With confirmed set, the refund is sent without a confirmation step. A DONE order is
		// refused with the backend's message, the screen stays open and the order keeps its state.
		AfterPurchase.Order done = order(AfterPurchase.DONE, "茶叶");
		Intent intent = new Intent(context(), BaseActivity.class);
		ActionItem refund = new ActionItem();
		refund.actionType = 1402;
		refund.actionParam = "Op=refund&OID=" + done.id;
		refund.confirmed = true;
		intent.putExtra("ActionItem", refund);
		BaseActivity operation = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		AlertDialog message = waitForDialog(null);
		assertEquals("订单已完成，不能这样操作", shadowOf(message).getMessage().toString());
		assertFalse(operation.isFinishing());
		assertEquals(AfterPurchase.DONE, done.state);
	}

	@Test
	public void logisticsShowTheParcelsRecordsWithTheirDateLabelsAndTheTimeOnTheWay() throws Exception {
		LocalDate today = LocalDate.now();
		DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
		LocalDateTime first = today.minusDays(3).atTime(12, 0);
		// Parcel 1 gets four records spread over three days and parcel 2 gets one. Each record
		// carries a full date-time string.
		AfterPurchase.Order order = order(AfterPurchase.SHIPPED, "茶叶").addRecord(1, first.format(format), "已揽收")
				.addRecord(1, today.minusDays(1).atTime(9, 30).format(format), "运输中").addRecord(1, today.atTime(0, 0, 2).format(format), "到达")
				.addRecord(1, today.atTime(0, 0, 5).format(format), "派送中").addRecord(2, first.format(format), "第二个包裹已揽收");
		BaseActivity orders = fromMain("我的订单");
		list(orders, R.id.my_order_list, 1).getChildAt(0).findViewById(R.id.order_comment).performClick();
		BaseActivity logistics = next(orders);
		ListView records = list(logistics, R.id.logistic_list, 4);
		// The time on the way counts from the first record and is shown in days and the hours left
		// over. For example, a span of 77 hours reads 3天5小时.
		Duration onTheWay = Duration.between(first, LocalDateTime.now());
		// Parcel 1's records are listed newest first, each under a day label: MM-dd for today, 昨天
		// for yesterday, and MM-dd for the record three days back.
		assertEquals("包裹1\n包裹2\n已在途" + onTheWay.toDays() + "天" + onTheWay.toHours() % 24 + "小时\n" + today.format(DateTimeFormatter.ofPattern("MM-dd"))
				+ "\n00:00\n派送中\n00:00\n到达\n昨天\n09:30\n运输中\n" + first.format(DateTimeFormatter.ofPattern("MM-dd")) + "\n12:00\n已揽收\n",
				screen(logistics));

		((android.view.ViewGroup) logistics.findViewById(R.id.logistic_tabs)).getChildAt(1).performClick();
		list(logistics, R.id.logistic_list, 1);
		assertTrue(screen(logistics).endsWith("12:00\n第二个包裹已揽收\n"));
		assertEquals(1, order.parcels.get(1).size());
	}
	private AfterPurchase.Address address(String name, int cityId, String region, String street) {
		AfterPurchase.Address address = new AfterPurchase.Address();
		// Ids start at 900 and each mobile ends in the number of addresses so far. The second
		// address gets id 901 and mobile 13800000001, as the list text expects.
		address.id = 900 + shop.addresses.size();
		address.userId = userId;
		address.name = name;
		address.mobile = "1380000000" + shop.addresses.size();
		// Phone and postcode are left empty, so the mobile is the only number.
		address.phone = address.postCode = "";
		address.cityId = cityId;
		address.region = region;
		address.street = street;
		shop.addresses.add(address);
		return address;
	}

	private static void type(Activity form, int id, String text) {
		((TextView) form.findViewById(id)).setText(text);
	}

	@Test
	public void anAddressEditedFromTheListGoesBackToItsOpener() throws Exception {
		address("张三", 10201, "广东省 深圳市 南山区", "科技园1号").isDefault = true;
		AfterPurchase.Address other = address("李四", 20101, "北京市 北京市 朝阳区", "建国路2号");
		BaseActivity addresses = fromMain("收货地址");
		ListView list = list(addresses, R.id.address_list, 2);
		// The default address is marked 默认, and its region and street are joined by a space.
		assertEquals("张三\n13800000000\n默认\n广东省 深圳市 南山区 科技园1号\n李四\n13800000001\n北京市 北京市 朝阳区 建国路2号\n", texts(list));

		list.getChildAt(1).performClick();
		BaseActivity form = next(addresses);
		assertEquals("李四\n13800000001\n北京市 北京市 朝阳区\n建国路2号\n设为默认地址\n保存\n", screen(form));
		type(form, R.id.address_street, "建国路3号");
		form.findViewById(R.id.address_save).performClick();
		waitFor(form::isFinishing);
		assertEquals("建国路3号", other.street);
		// 10002 is the form's result for an edited address, and the list passes the address back
		// to its own opener with the same code.
		assertEquals(10002, shadowOf(form).getResultCode());
		back(addresses, form);
		ReceiverInfo chosen = (ReceiverInfo) shadowOf(addresses).getResultIntent().getSerializableExtra("ReceiverInfo");
		assertEquals(10002, shadowOf(addresses).getResultCode());
		// The ReceiverInfo holds the edited address: its id together with its region and new
		// street.
		assertEquals(other.id + " 北京市 北京市 朝阳区 建国路3号", chosen.id + " " + chosen.address);
	}

	@Test
	public void aNewAddressTakesItsDistrictFromTheCityPicker() throws Exception {
		BaseActivity addresses = fromMain("收货地址");
		list(addresses, R.id.address_list, 0);
		addresses.findViewById(R.id.address_new).performClick();
		BaseActivity form = next(addresses);
		type(form, R.id.address_name, "王五");
		type(form, R.id.address_street, "深南大道3号");
		form.findViewById(R.id.address_save).performClick();
		// Saving without a mobile or a fixed phone is refused in a dialog. Dismissing it lets
		// later waits find newer dialogs.
		AlertDialog refused = waitForDialog(null);
		assertEquals("请填写手机号码或固定电话", shadowOf(refused).getMessage().toString());
		refused.dismiss();
		type(form, R.id.address_mobile, "13900000000");

		form.findViewById(R.id.address_region).performClick();
		BaseActivity provinces = next(form);
		// The first of the three provinces opens its cities, and a progress dialog shows while
		// they load.
		list(provinces, R.id.city_list, 3).getChildAt(0).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		BaseActivity cities = next(provinces);
		ListView rows = list(cities, R.id.city_list, 4);
		// The first row is the province heading, so rows 1 to 3 are cities. Row 3 is refused as an
		// invalid item, and the neutral button closes that message.
		assertEquals("广东省\n广州市\n深圳市\n东莞市\n", texts(rows));
		rows.getChildAt(3).performClick();
		AlertDialog invalid = waitForDialog(refused);
		assertEquals(cities.getString(R.string.prompt_item_invalid), shadowOf(invalid).getMessage().toString());
		invalid.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		rows.getChildAt(2).performClick();
		BaseActivity districts = next(cities);
		rows = list(districts, R.id.city_list, 4);
		assertEquals("广东省\n深圳市\n南山区\n福田区\n", texts(rows));
		rows.getChildAt(2).performClick();
		// Each level's pick is passed back by hand, from districts down to the form, in the
		// reverse of the order the screens opened. The form then shows all three names.
		back(cities, districts);
		back(provinces, cities);
		back(form, provinces);
		assertEquals("广东省 深圳市 南山区", ((TextView) form.findViewById(R.id.address_region)).getText().toString());

		form.findViewById(R.id.address_save).performClick();
		waitFor(form::isFinishing);
		AfterPurchase.Address saved = shop.addresses.get(shop.addresses.size() - 1);
		// The new address takes city id 10201 from the picker. The user had no address before, and
		// this one is saved as the default.
		assertEquals("王五 10201 广东省 深圳市 南山区 深南大道3号 true", saved.name + " " + saved.cityId + " " + saved.region + " " + saved.street + " " + saved.isDefault);
		// 10003 marks a new address, where an edit returns 10002.
		assertEquals(10003, shadowOf(form).getResultCode());
	}
}
