/*
 * Shows the user's order list inside a linear layout and pages it in on a background thread. setup
 * inflates the layout and wires up the empty view, the two home buttons and a result listener. It
 * then either starts the loader or shows a page it was given. A loaded page goes through
 * showOrder: setOrderData keeps it and updates the page count only on success, and refreshList
 * posts an updater to the handler. Scroll events go from the list to a separate scroll listener.
 * The loader and the listeners share the page, page count, loading flag, last position and item
 * list through the static accessors.
 */
package cn.ralrotra.client2966092.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.component.LayoutRelative;
import unnamed.DismissDialogListener;
import unnamed.ListDataSource;
import unnamed.MyOrderBackHomeClickListener;
import unnamed.MyOrderHomeClickListener;
import unnamed.MyOrderListUpdater;
import unnamed.MyOrderLoader;
import unnamed.MyOrderRefreshListener;
import unnamed.MyOrderScrollListener;
import unnamed.OrderInfo;
import unnamed.OrderListAdapter;

/**
 * My orders: the shop user's orders, 20 a page, the next page loaded at the list's end, reloaded when
 * a screen opened from here answers 60235.
 */
public final class WeShopMyOrderView extends LinearLayout implements ListDataSource, AbsListView.OnScrollListener {
	private BaseActivity activity;
	/**
	 * new Handler() binds to the looper of the creating thread, so the view must be built on the
	 * UI thread for posted updates to land there.
	 */
	private final Handler handler = new Handler();
	/**
	 * Volatile, so a write on one thread is seen by a read on another.
	 */
	private volatile boolean loading;
	private int page = 1;
	private int pageCount;
	/**
	 * Starts at -1, before any position has been set through setLastPosition.
	 */
	private int lastPosition = -1;
	private View loadingView;
	private final MyOrderLoader loadTask = new MyOrderLoader(this);
	private OrderInfo orderData;
	/**
	 * A raw list holding the rows of every loaded page; getOrderItems returns this same instance.
	 */
	private final ArrayList orderItems = new ArrayList();
	private OrderListAdapter adapter;
	private ListView listView;
	private LayoutRelative container;
	/**
	 * Holds the paging logic; onScroll below only forwards the three counts to it.
	 */
	private final MyOrderScrollListener scrollListener = new MyOrderScrollListener(this);

	public WeShopMyOrderView(Context context) {
		super(context);
	}

	/**
	 * Shows the list in the activity (container: where the view was embedded, or null) and its page 1,
	 * loaded already (the order filters' ListLoadTask) or loaded here (null). The activity's action
	 * names the list: its parameters go with each page's request.
	 */
	public void setup(BaseActivity activity, LayoutRelative container, OrderInfo first) {
		this.activity = activity;
		this.container = container;
		LayoutInflater.from(activity).inflate(R.layout.weshop_my_order, this);
		listView = (ListView) findViewById(R.id.my_order_list);
		loadingView = findViewById(R.id.my_order_loading);
		// With an empty view set, the ListView hides itself and shows that view whenever the
		// adapter is missing or has no rows.
		listView.setEmptyView(findViewById(R.id.my_order_empty));
		// The view itself receives scroll events and relays them in onScroll.
		listView.setOnScrollListener(this);
		findViewById(R.id.my_order_home).setOnClickListener(new MyOrderHomeClickListener(this));
		findViewById(R.id.my_order_back_home).setOnClickListener(new MyOrderBackHomeClickListener(this));
		activity.addResultListener(new MyOrderRefreshListener(this));
		// A null first page means nothing has been loaded yet, so the loader thread fetches page
		// 1. Otherwise the given page is shown without any request.
		if (first == null) {
			new Thread(loadTask).start();
		} else {
			showOrder(first);
		}
	}

	/** Shows a loaded page. */
	public void showOrder(OrderInfo info) {
		// The data is stored before the update is posted, so the updater reads this page.
		setOrderData(this, info);
		refreshList(this);
	}

	public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
		scrollListener.onScroll(firstVisible, visibleCount, totalCount);
	}

	/**
	 * Scroll state changes are ignored; paging depends only on the counts passed to onScroll.
	 */
	public void onScrollStateChanged(AbsListView view, int state) {
	}

	public static BaseActivity getActivity(WeShopMyOrderView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopMyOrderView v) {
		return v.handler;
	}

	public static boolean isLoading(WeShopMyOrderView v) {
		return v.loading;
	}

	public static void setLoading(WeShopMyOrderView v, boolean loading) {
		v.loading = loading;
	}

	public static int getPage(WeShopMyOrderView v) {
		return v.page;
	}

	public static void setPage(WeShopMyOrderView v, int page) {
		v.page = page;
	}

	public static void increasePage(WeShopMyOrderView v) {
		v.page++;
	}

	public static int getPageCount(WeShopMyOrderView v) {
		return v.pageCount;
	}

	public static int getLastPosition(WeShopMyOrderView v) {
		return v.lastPosition;
	}

	public static void setLastPosition(WeShopMyOrderView v, int position) {
		v.lastPosition = position;
	}

	public static View getLoadingView(WeShopMyOrderView v) {
		return v.loadingView;
	}

	public static Runnable getLoadTask(WeShopMyOrderView v) {
		return v.loadTask;
	}

	/** Keeps a loaded page and its page count. */
	public static void setOrderData(WeShopMyOrderView v, OrderInfo info) {
		v.orderData = info;
		// A failed result is still kept as orderData, but pageCount keeps its previous value. For
		// example, with 3 pages known, a failed response leaves it at 3.
		if (info.status.success) {
			v.pageCount = info.paging.pageCount;
		}
	}

	public static OrderInfo getOrderData(WeShopMyOrderView v) {
		return v.orderData;
	}

	/** Shows the loaded page on the UI thread. */
	public static void refreshList(WeShopMyOrderView v) {
		// Posting lets this be called from the loader thread; the updater runs later on the
		// handler's thread.
		v.handler.post(new MyOrderListUpdater(v));
	}

	public static ArrayList getOrderItems(WeShopMyOrderView v) {
		return v.orderItems;
	}

	public static OrderListAdapter getAdapter(WeShopMyOrderView v) {
		return v.adapter;
	}

	public static void setAdapter(WeShopMyOrderView v, OrderListAdapter adapter) {
		v.adapter = adapter;
	}

	public static ListView getListView(WeShopMyOrderView v) {
		return v.listView;
	}

	/**
	 * Returns the view itself, typed as its ListDataSource interface.
	 */
	public static ListDataSource getDataSource(WeShopMyOrderView v) {
		return v;
	}

	public static LayoutRelative getContainer(WeShopMyOrderView v) {
		return v.container;
	}

	public static void showMessage(WeShopMyOrderView v, Activity activity, String message) {
		// The OK button's listener is given the view, so it can act on it when the dialog is
		// dismissed.
		new AlertDialog.Builder(activity).setTitle(R.string.prompt).setMessage(message)
				.setPositiveButton(R.string.prompt_ok, new DismissDialogListener(v)).show();
	}
}
