/*
 * Builds the checkout screen for a cart: the receiver lines, the item list, the freight rows per
 * shop, the total and the submit button. setCartInfo fills all of it from one OrderCartInfo. For
 * each item that carries a group title, it adds a one-row freight group and a remark keyed by the
 * item's group key, then sets up the receiver text, the adapter, and the click and result
 * listeners. The total is the goods total plus shippingCost; setFreightList resets that cost to
 * zero and addShippingCost adds to it. Shop remarks are collected into a buffer that getComments
 * empties on each read.
 */
package cn.ralrotra.client2966092.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import unnamed.CartAdapter;
import unnamed.CartItem;
import unnamed.CartModifyClickListener;
import unnamed.CartOrderClickListener;
import unnamed.CartRemark;
import unnamed.CartShippingItem;
import unnamed.CartSubmitClickListener;
import unnamed.LoadingDialog;
import unnamed.OrderCartActivityResultListener;
import unnamed.OrderCartDialogDismissListener;
import unnamed.OrderCartInfo;
import unnamed.ResponseNode;
import unnamed.ShippingAddress;

/**
 * The checkout of chosen cart items: the receiver, the rows by shop with a remark to each shop and
 * its freight, the total, and the submit.
 */
public final class WeShopOrderCartView extends LinearLayout {
	/** The freight rows of each shop, by group key. */
	public final ArrayList<ArrayList<CartShippingItem>> groups = new ArrayList<ArrayList<CartShippingItem>>();
	/** The remark to each shop, by group key. */
	public final ArrayList<CartRemark> remarks = new ArrayList<CartRemark>();
	private BaseActivity activity;
	private OrderCartInfo cartInfo;
	private LoadingDialog progressDialog;
	/**
	 * Bound to the main looper, so posts from worker threads reach the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Holds the remark parameters appended for one submit, in order; getComments empties it.
	 */
	private final StringBuilder comments = new StringBuilder();
	/**
	 * The freight rows of all groups, flattened into one list; setFreightList replaces it as a
	 * whole.
	 */
	private ArrayList<CartShippingItem> freightList = new ArrayList<CartShippingItem>();
	/**
	 * Freight that is added to goodsTotal to make the total; it starts from info.freight.
	 */
	private double shippingCost;
	/**
	 * The receiver id kept alongside the freight; it stays 0 when the cart has no receiver.
	 */
	private int freightAddressId;

	public WeShopOrderCartView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void setCartInfo(BaseActivity act, OrderCartInfo info) {
		activity = act;
		cartInfo = info;
		progressDialog = LoadingDialog.create(act);
		LayoutInflater.from(act).inflate(R.layout.weshop_order_cart, this);
		for (CartItem item : info.items) {
			// Only items with a non-empty group title open a shop group. Each such item yields
			// exactly one freight row and one remark, so groups and remarks grow in step; three
			// titled items give three of each.
			if (item.groupTitle != null && !"".equals(item.groupTitle)) {
				CartShippingItem shipping = new CartShippingItem(this);
				// The long id is cast to int, so values above Integer.MAX_VALUE lose their high
				// bits.
				shipping.itemId = (int) item.id;
				shipping.title = act.getString(R.string.freight);
				shipping.value = item.shippingName;
				ArrayList<CartShippingItem> group = new ArrayList<CartShippingItem>();
				group.add(shipping);
				groups.add(group);
				CartRemark remark = new CartRemark(this);
				remark.position = item.groupKey;
				remarks.add(remark);
			}
		}
		// Built after the loop, so it holds the single row of every group just created.
		freightList = buildFreightList(this);
		shippingCost = info.freight;
		ShippingAddress receiver = info.receiver;
		if (receiver != null) {
			// Shows the mobile number when it is not empty and the landline otherwise; mobile must
			// not be null, because equals is called on it.
			getReceiverInfoText(this).setText(act.getString(R.string.receiver_label) + " " + receiver.name + "  "
					+ (!receiver.mobile.equals("") ? receiver.mobile : receiver.phone));
			getAddressText(this).setText(receiver.address);
			// When there is a receiver, the add-address button is hidden. When there is none, the
			// button stays visible and the receiver and address lines are hidden instead.
			getAddAddressView(this).setVisibility(GONE);
			freightAddressId = receiver.id;
		} else {
			getReceiverInfoText(this).setVisibility(GONE);
			getAddressText(this).setVisibility(GONE);
		}
		CartAdapter adapter = new CartAdapter(this, info.items, act);
		((ListView) findViewById(R.id.order_cart_list)).setAdapter(adapter);
		act.addResultListener(new OrderCartActivityResultListener(this, adapter));
		// The add button adds the first address; the receiver shown is changed from the list.
		CartModifyClickListener modify = new CartModifyClickListener(this);
		getAddAddressView(this).setOnClickListener(modify);
		getReceiverInfoText(this).setOnClickListener(modify);
		// The first total shown is goodsTotal plus the freight to two decimals; for example, 88.5
		// plus 10 shows ¥98.50.
		getTotalView(this).setText(getCurrencySymbol(this) + String.format("%.2f", getTotalFreight(this)));
		TextView link = (TextView) findViewById(R.id.order_link);
		link.setText(info.linkAction.title);
		link.setOnClickListener(new CartOrderClickListener(this));
		findViewById(R.id.order_submit).setOnClickListener(new CartSubmitClickListener(this));
	}

	/** Writes a shop's freight rows into its container. */
	public void renderShippingOptions(List options, LinearLayout container) {
		// Cleared first, so rendering again after a new quote replaces the rows instead of adding
		// to them.
		container.removeAllViews();
		for (Object option : options) {
			TextView row = new TextView(activity);
			// The list is raw, so each element must be a CartShippingItem or the cast throws.
			row.setText(((CartShippingItem) option).title + " " + ((CartShippingItem) option).value);
			container.addView(row);
		}
	}

	public static BaseActivity getActivity(WeShopOrderCartView v) {
		return v.activity;
	}

	public static String getCurrencySymbol(WeShopOrderCartView v) {
		// Returns a fixed yuan sign, whatever view is passed.
		return "¥";
	}

	public static Handler getHandler(WeShopOrderCartView v) {
		return v.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopOrderCartView v) {
		return v.progressDialog;
	}

	public static OrderCartInfo getCartInfo(WeShopOrderCartView v) {
		return v.cartInfo;
	}

	public static void showMessage(WeShopOrderCartView v, BaseActivity act, String message) {
		new AlertDialog.Builder(act).setMessage(message).setPositiveButton(android.R.string.ok, new OrderCartDialogDismissListener(v)).show();
	}

	public static String getCartId(WeShopOrderCartView v) {
		return v.cartInfo.cartId;
	}

	/** The receiver's address as the checkout shows it. */
	public static String getAddress(WeShopOrderCartView v) {
		// Read back from the address TextView, so it returns whatever text that view holds now.
		return getAddressText(v).getText().toString();
	}

	/** The total that the checkout shows, goods and freight. */
	public static String getTotal(WeShopOrderCartView v) {
		// The same sum as the total on screen but without the currency sign; for example, 98.50.
		return String.format("%.2f", getTotalFreight(v));
	}

	public static long getReceiverId(WeShopOrderCartView v) {
		// Returns 0 when the cart has no receiver.
		return v.cartInfo.receiver == null ? 0 : v.cartInfo.receiver.id;
	}

	/** The chosen receiver becomes the checkout's receiver. */
	public static void setAddressId(WeShopOrderCartView v, long id) {
		// Creates an empty receiver on the first choice so that the id has somewhere to go; the
		// long id is cast to int.
		if (v.cartInfo.receiver == null) {
			v.cartInfo.receiver = new ShippingAddress(new ResponseNode("Receiver"));
		}
		v.cartInfo.hasReceiver = true;
		v.cartInfo.receiver.id = (int) id;
	}

	public static int getFreightAddressId(WeShopOrderCartView v) {
		return v.freightAddressId;
	}

	public static void setFreightAddressId(WeShopOrderCartView v, int id) {
		v.freightAddressId = id;
	}

	public static TextView getReceiverInfoText(WeShopOrderCartView v) {
		return (TextView) v.findViewById(R.id.order_receiver);
	}

	public static TextView getAddressText(WeShopOrderCartView v) {
		return (TextView) v.findViewById(R.id.order_address);
	}

	public static View getAddAddressView(WeShopOrderCartView v) {
		return v.findViewById(R.id.order_add_address);
	}

	public static TextView getTotalView(WeShopOrderCartView v) {
		return (TextView) v.findViewById(R.id.order_total);
	}

	public static double getTotalFreight(WeShopOrderCartView v) {
		return v.cartInfo.goodsTotal + v.shippingCost;
	}

	public static void addShippingCost(WeShopOrderCartView v, double cost) {
		// Adds to the current cost, so setFreightList must come first to start from zero. For
		// example, fees of 6 and 4 after a reset give 10.
		v.shippingCost += cost;
	}

	/** Every shop's freight rows, as a new quote has filled them. */
	public static ArrayList<CartShippingItem> buildFreightList(WeShopOrderCartView v) {
		ArrayList<CartShippingItem> list = new ArrayList<CartShippingItem>();
		for (ArrayList<CartShippingItem> group : v.groups) {
			list.addAll(group);
		}
		return list;
	}

	/** A new freight list replaces the old one and its cost, which the quote's fees then add to. */
	public static void setFreightList(WeShopOrderCartView v, ArrayList<CartShippingItem> list) {
		v.freightList = list;
		// The cost is reset here, and callers then add each fee with addShippingCost.
		v.shippingCost = 0;
	}

	/** Adds a shop's remark ("&sellerComment_k=..") to the submit. */
	public static void appendComment(WeShopOrderCartView v, String comment) {
		v.comments.append(comment);
	}

	/** The remarks appended for this submit; the buffer is emptied for the next one. */
	public static String getComments(WeShopOrderCartView v) {
		// Reading empties the buffer, so a second call returns an empty string; read it once per
		// submit.
		String comments = v.comments.toString();
		v.comments.setLength(0);
		return comments;
	}
}
