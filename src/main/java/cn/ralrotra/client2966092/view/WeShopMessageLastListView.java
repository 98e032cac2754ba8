/*
 * Shows a list of recent messages inside a frame, loading it one page at a time on a background
 * thread. setup builds the list with a non-selectable loading footer, hooks up the scroll and
 * activity-result listeners, and starts the first load. The load runnable and the listeners share
 * the view's state through the static accessors: the page number, page count, loading flag, last
 * result, the message list and the adapter. When a page arrives, onLastListLoaded records the page
 * count, posts the row refresh to the main thread, then clears the loading flag so a further page
 * may be requested.
 */
package cn.ralrotra.client2966092.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import unnamed.LastListActivityResultListener;
import unnamed.LastListScrollListener;
import unnamed.LastMessageResult;
import unnamed.ListDataSource;
import unnamed.LoadLastListRunnable;
import unnamed.MessageItem;
import unnamed.MessageListDialogDismissListener;
import unnamed.MessageListRefresher;
import unnamed.ScrollForwarder;

/**
 * The recent conversations (action 1504), 20 a page, the next page when the list reaches its end;
 * reloaded when a chat opened from here comes back with 60235.
 */
public final class WeShopMessageLastListView extends FrameLayout implements ListDataSource {
	private BaseActivity activity;
	/**
	 * Bound to the main looper, so a refresher posted from the loader thread runs where views may
	 * be touched.
	 */
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	/**
	 * Holds the rows of every page loaded so far; getMessageList hands out this same instance, so
	 * whoever fills it and whoever shows it work on one list.
	 */
	private final ArrayList<MessageItem> messageList = new ArrayList<MessageItem>();
	/**
	 * sourceFormat parses the full timestamp text from a result, and displayFormat writes it back
	 * without the year and seconds for a row.
	 */
	private final DateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private final DateFormat displayFormat = new SimpleDateFormat("MM-dd HH:mm");
	private ListView listView;
	private View loadingFooter;
	private BaseAdapter listAdapter;
	private LastMessageResult lastResult;
	private final LoadLastListRunnable loadRunnable = new LoadLastListRunnable(this);
	/**
	 * Volatile, so a write on one thread is seen by a read on another.
	 */
	private volatile boolean loading;
	/**
	 * The page to request, counted from 1; the first load uses page 1.
	 */
	private int page = 1;
	private int pageCount;

	public WeShopMessageLastListView(Context context) {
		super(context);
	}

	public void setup(BaseActivity activity) {
		this.activity = activity;
		listView = new ListView(activity);
		// Inflated against the list for its layout params but not attached, because addFooterView
		// attaches it; on older Android versions a footer must be added before any adapter is set.
		loadingFooter = LayoutInflater.from(activity).inflate(R.layout.listitem_loadmore, listView, false);
		// Null data with isSelectable false keeps the footer from being clicked or selected.
		listView.addFooterView(loadingFooter, null, false);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		listView.setOnScrollListener(new ScrollForwarder(new LastListScrollListener(this)));
		activity.addResultListener(new LastListActivityResultListener(this));
		// The first page is fetched off the UI thread; the same runnable instance is also returned
		// by getLoadRunnable.
		new Thread(loadRunnable).start();
	}

	/** Takes a loaded page's count and shows its rows. */
	public static void onLastListLoaded(WeShopMessageLastListView v) {
		// lastResult must already have been set through setLastResult, or reading its paging
		// throws. The count is stored before the refresh is posted, so the refresher sees it.
		v.pageCount = v.lastResult.paging.pageCount;
		v.uiHandler.post(new MessageListRefresher(v));
		// Cleared last, after the count is stored and the refresh is queued.
		v.loading = false;
	}

	public static void showMessage(WeShopMessageLastListView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.mobile_application_dialogtitle).setMessage(message)
				.setPositiveButton(android.R.string.ok, new MessageListDialogDismissListener(v)).show();
	}

	public static BaseActivity getActivity(WeShopMessageLastListView v) {
		return v.activity;
	}

	public static Handler getUiHandler(WeShopMessageLastListView v) {
		return v.uiHandler;
	}

	public static boolean isLoading(WeShopMessageLastListView v) {
		return v.loading;
	}

	public static void setLoading(WeShopMessageLastListView v, boolean loading) {
		v.loading = loading;
	}

	public static int getPage(WeShopMessageLastListView v) {
		return v.page;
	}

	public static void setPage(WeShopMessageLastListView v, int page) {
		v.page = page;
	}

	public static void nextPage(WeShopMessageLastListView v) {
		v.page++;
	}

	public static int getPageCount(WeShopMessageLastListView v) {
		return v.pageCount;
	}

	public static Runnable getLoadRunnable(WeShopMessageLastListView v) {
		return v.loadRunnable;
	}

	public static LastMessageResult getLastResult(WeShopMessageLastListView v) {
		return v.lastResult;
	}

	public static void setLastResult(WeShopMessageLastListView v, LastMessageResult result) {
		v.lastResult = result;
	}

	public static ArrayList<MessageItem> getMessageList(WeShopMessageLastListView v) {
		return v.messageList;
	}

	public static BaseAdapter getListAdapter(WeShopMessageLastListView v) {
		return v.listAdapter;
	}

	public static void setListAdapter(WeShopMessageLastListView v, BaseAdapter adapter) {
		v.listAdapter = adapter;
	}

	/**
	 * Returns the view itself, typed as its ListDataSource interface.
	 */
	public static ListDataSource getDataSource(WeShopMessageLastListView v) {
		return v;
	}

	public static ListView getListView(WeShopMessageLastListView v) {
		return v.listView;
	}

	public static View getLoadingFooter(WeShopMessageLastListView v) {
		return v.loadingFooter;
	}

	public static DateFormat getSourceFormat(WeShopMessageLastListView v) {
		return v.sourceFormat;
	}

	public static DateFormat getDisplayFormat(WeShopMessageLastListView v) {
		return v.displayFormat;
	}
}
