/*
 * Shows a post inside a scroll view. Its content comes from a load task run on a new thread and
 * reaches the UI through the main-looper handler, and below it one list switches between two tab
 * adapters. The tab buttons pass 1 or 2 to their listener and the reload button passes 0. Tapping
 * a row goes to WeiboTipClickListener, and loadMore runs a refresh runnable for the shown tab. The
 * tasks and listeners read and write the loading flag, the results, the page of each tab and the
 * adapters through the static accessors, and getListParam builds the list request from the action
 * id and the shown tab.
 */
package cn.ralrotra.client2966092.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import unnamed.ActionItem;
import unnamed.AlertHelper;
import unnamed.ApiResult;
import unnamed.ContentInfo;
import unnamed.ContentListResult;
import unnamed.ListItem;
import unnamed.LoadingDialog;
import unnamed.TipItem;
import unnamed.WeiboButtonListener;
import unnamed.WeiboContentRunnable;
import unnamed.WeiboDetailLoadTask;
import unnamed.WeiboDetailRefreshListener;
import unnamed.WeiboDetailRefreshRunnable;
import unnamed.WeiboDetailReloadListener;
import unnamed.WeiboRefreshCallback;
import unnamed.WeiboReloadCallback;
import unnamed.WeiboTipClickListener;

/**
 * A post (action 1502; its ActionID names it): its text, then two tabs, its comments (1) and its
 * shares (2), each a list that ends with a "load more" row while pages remain.
 */
public final class WeiboDetailPageView extends ScrollView {
	private BaseActivity activity;
	private ActionItem actionItem;
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	/**
	 * Made once per view: each reload starts a new Thread over this same task object.
	 */
	private final WeiboDetailLoadTask loadRunnable = new WeiboDetailLoadTask(this);
	private final WeiboRefreshCallback refreshCallback = new WeiboDetailRefreshListener(this);
	private final WeiboReloadCallback reloadCallback = new WeiboDetailReloadListener(this);
	private Dialog loadingDialog;
	/**
	 * Volatile, so a write made on one thread is seen by the load threads and by the UI thread.
	 */
	private volatile boolean loading;
	private ContentInfo pageResult;
	private ContentListResult listResult;
	private TabAdapter firstTabAdapter;
	private TabAdapter secondTabAdapter;
	/**
	 * Tabs and pages count from 1, and each tab keeps its own page number.
	 */
	private int currentTab = 1;
	private int firstTabPage = 1;
	private int secondTabPage = 1;
	private ListView listView;

	public WeiboDetailPageView(Context context) {
		super(context);
	}

	public void setup(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		actionItem = item;
		LayoutInflater.from(activity).inflate(R.layout.weibo_detail, this);
		listView = (ListView) findViewById(R.id.weibo_list);
		// Each adapter starts with only its load-more row, so a list shows that row until items
		// are added.
		firstTabAdapter = new TabAdapter(activity.getString(R.string.load_more_tip));
		secondTabAdapter = new TabAdapter(activity.getString(R.string.load_more_tip));
		listView.setOnItemClickListener(new WeiboTipClickListener(this));
		findViewById(R.id.weibo_tab1).setOnClickListener(new WeiboButtonListener(this, 1));
		findViewById(R.id.weibo_tab2).setOnClickListener(new WeiboButtonListener(this, 2));
		findViewById(R.id.weibo_reload).setOnClickListener(new WeiboButtonListener(this, 0));
		loadingDialog = LoadingDialog.create(activity);
		// Tab 1 is set before the first load, so the list already has an adapter and a measured
		// height.
		selectTab(this, 1);
		reload(this, activity);
	}

	/** Loads the post again. */
	public static void reload(WeiboDetailPageView v, BaseActivity activity) {
		v.loadingDialog.show();
		new Thread(v.loadRunnable).start();
	}

	/** Shows the post's HTML; called off the UI thread. */
	public static void showContent(WeiboDetailPageView v, BaseActivity activity, String html) {
		v.uiHandler.post(new WeiboContentRunnable(v, html));
	}

	/** Shows a tab's list. */
	public static void selectTab(WeiboDetailPageView v, int tab) {
		v.currentTab = tab;
		// Any tab other than 1 shows the second adapter.
		v.listView.setAdapter(tab == 1 ? v.firstTabAdapter : v.secondTabAdapter);
		// The height is measured again on each switch, because the two lists can differ in row
		// count.
		v.setListViewHeightBasedOnChildren(v.listView);
	}

	/** The next page of the shown tab. */
	public static void loadMore(WeiboDetailPageView v) {
		v.loadingDialog.show();
		new Thread(new WeiboDetailRefreshRunnable(v)).start();
	}

	public void showStatus(BaseActivity activity, ApiResult status) {
		AlertHelper.showMessage(activity, status.message, status);
	}

	/** The list sits in a scroll view: it takes the height of all its rows. */
	public void setListViewHeightBasedOnChildren(ListView list) {
		ListAdapter adapter = list.getAdapter();
		int height = 0;
		// Each row is built fresh and measured with an unspecified size, and one divider is added
		// per row; for example, three rows of 60 with a divider of 2 give 186.
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			row.measure(0, 0);
			height += row.getMeasuredHeight() + list.getDividerHeight();
		}
		ViewGroup.LayoutParams params = list.getLayoutParams();
		params.height = height;
		list.setLayoutParams(params);
	}

	public static WeiboRefreshCallback getRefreshCallback(WeiboDetailPageView v) {
		return v.refreshCallback;
	}

	public static WeiboReloadCallback getReloadCallback(WeiboDetailPageView v) {
		return v.reloadCallback;
	}

	public static BaseActivity getActivity(WeiboDetailPageView v) {
		return v.activity;
	}

	public static Handler getUiHandler(WeiboDetailPageView v) {
		return v.uiHandler;
	}

	public static ActionItem getActionItem(WeiboDetailPageView v) {
		return v.actionItem;
	}

	public static Dialog getLoadingDialog(WeiboDetailPageView v) {
		return v.loadingDialog;
	}

	public static Runnable getLoadRunnable(WeiboDetailPageView v) {
		return v.loadRunnable;
	}

	public static boolean isLoading(WeiboDetailPageView v) {
		return v.loading;
	}

	public static void setLoading(WeiboDetailPageView v, boolean loading) {
		v.loading = loading;
	}

	public static ContentInfo getPageResult(WeiboDetailPageView v) {
		return v.pageResult;
	}

	public static void setPageResult(WeiboDetailPageView v, ContentInfo result) {
		v.pageResult = result;
	}

	public static ContentListResult getListResult(WeiboDetailPageView v) {
		return v.listResult;
	}

	public static void setListResult(WeiboDetailPageView v, ContentListResult result) {
		v.listResult = result;
	}

	public static int getCurrentTab(WeiboDetailPageView v) {
		return v.currentTab;
	}

	/** The list request of the shown tab. */
	public static String getListParam(WeiboDetailPageView v) {
		// For example, an action id of 42 with the shares tab shown gives ActionID=42&Tab=2.
		return "ActionID=" + v.actionItem.actionId + "&Tab=" + v.currentTab;
	}

	public static int getFirstTabPage(WeiboDetailPageView v) {
		return v.firstTabPage;
	}

	public static void setFirstTabPage(WeiboDetailPageView v, int page) {
		v.firstTabPage = page;
	}

	public static int getSecondTabPage(WeiboDetailPageView v) {
		return v.secondTabPage;
	}

	public static void setSecondTabPage(WeiboDetailPageView v, int page) {
		v.secondTabPage = page;
	}

	public static TabAdapter getFirstTabAdapter(WeiboDetailPageView v) {
		return v.firstTabAdapter;
	}

	public static TabAdapter getSecondTabAdapter(WeiboDetailPageView v) {
		return v.secondTabAdapter;
	}

	public static ListView getListView(WeiboDetailPageView v) {
		return v.listView;
	}

	/** The rows of a tab, a title and a summary each; it starts with the "load more" row. */
	public final class TabAdapter extends BaseAdapter {
		public final List<ListItem> items = new ArrayList<ListItem>();

		TabAdapter(String tip) {
			// The load-more row is a TipItem held in the same list as the other rows, so getCount
			// includes it.
			items.add(new TipItem(tip));
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			// A row's id is just its position.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is filled again instead of inflated; every row uses the same two-line
			// layout, so any old row fits any item.
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_2, parent, false);
			}
			ListItem item = items.get(position);
			((TextView) convertView.findViewById(android.R.id.text1)).setText(item.title);
			((TextView) convertView.findViewById(android.R.id.text2)).setText(item.summary);
			return convertView;
		}
	}
}
