/*
 * Shows the shopping cart and keeps its state for the listener and runnable classes that are built
 * with this view. setCartInfo inflates the layout and wires row taps, checkout and the activity's
 * result listener. It then binds the cart and counts its goods, while the redraw of the rows is
 * posted to the main looper. The static accessors expose the loaded result, the flat item list the
 * total is summed from, the loading flag and the views.
 */
package cn.ralrotra.client2966092.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.MyApplication;
import cn.ralrotra.client2966092.R;
import unnamed.CartActivityResultListener;
import unnamed.CartCheckoutClickListener;
import unnamed.CartItem;
import unnamed.CartListAdapter;
import unnamed.CartLoadRunnable;
import unnamed.CartRefreshRunnable;
import unnamed.CartResult;
import unnamed.CartRowClickListener;

/**
 * The shopping cart: the items by shop, a tap chooses an item, the total of the chosen ones, and
 * the checkout; the cart loads again when the checkout returns.
 */
public final class WeShopCartView extends RelativeLayout {
	/**
	 * Static, so one adapter is shared by every cart view in the process.
	 */
	private static CartListAdapter cartAdapter;
	private BaseActivity activity;
	private CartResult cartResult;
	private ArrayList<CartItem> items = new ArrayList<CartItem>();
	private boolean loading;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public WeShopCartView(Context context) {
		super(context);
	}

	public void setCartInfo(BaseActivity act, CartResult result) {
		activity = act;
		LayoutInflater.from(act).inflate(R.layout.weshop_cart, this);
		((ListView) findViewById(R.id.product_list)).setOnItemClickListener(new CartRowClickListener(this));
		findViewById(R.id.cart_checkout).setOnClickListener(new CartCheckoutClickListener(this));
		act.addResultListener(new CartActivityResultListener(this));
		// bindCart sets cartResult before it returns and only posts the redraw, so updateSummary
		// on the next line already sees the new cart.
		bindCart(this, result);
		updateSummary(this);
	}

	/** Keeps the loaded cart and shows it on the UI thread. */
	public static void bindCart(WeShopCartView v, CartResult result) {
		v.cartResult = result;
		v.handler.post(new CartRefreshRunnable(v));
	}

	/** The number of goods in the cart, for the cart button's badge. */
	public static void updateSummary(WeShopCartView v) {
		// Sums each item's count across all groups: groups holding 2 and 3 goods give a badge of
		// 5. cartResult must already be set.
		int count = 0;
		for (int i = 0; i < v.cartResult.groups.size(); i++) {
			for (CartItem item : v.cartResult.groups.get(i).items) {
				count += item.count;
			}
		}
		MyApplication.badgeCount = count;
	}

	/** Shows the total of the chosen items. */
	public static void updateTotal(WeShopCartView v) {
		// Only selected items count. A selected item at 12.5 with count 2, plus an unselected one
		// at 3.0, gives 25.00, formatted in the default locale.
		double total = 0;
		for (CartItem item : v.items) {
			if (item.selected) {
				total += item.price * item.count;
			}
		}
		getTotalView(v).setText(String.format("%.2f", total));
	}

	public static void reloadCart(WeShopCartView v) {
		// The load runs on a new thread; this method neither checks nor sets the loading flag.
		new Thread(new CartLoadRunnable(v)).start();
	}

	public static BaseActivity getContext(WeShopCartView v) {
		return v.activity;
	}

	public static boolean isLoading(WeShopCartView v) {
		return v.loading;
	}

	public static void setLoading(WeShopCartView v, boolean value) {
		v.loading = value;
	}

	public static ImageView getCheckIcon(WeShopCartView v) {
		return (ImageView) v.findViewById(R.id.cart_check_icon);
	}

	public static CartResult getCartResult(WeShopCartView v) {
		return v.cartResult;
	}

	public static ArrayList<CartItem> getItems(WeShopCartView v) {
		return v.items;
	}

	public static void setItems(WeShopCartView v, ArrayList<CartItem> value) {
		v.items = value;
	}

	public static TextView getTotalView(WeShopCartView v) {
		return (TextView) v.findViewById(R.id.cart_total);
	}

	public static ListView getListView(WeShopCartView v) {
		return (ListView) v.findViewById(R.id.product_list);
	}

	public static CartListAdapter getCartAdapter() {
		return cartAdapter;
	}

	public static void setCartAdapter(CartListAdapter adapter) {
		cartAdapter = adapter;
	}
}
