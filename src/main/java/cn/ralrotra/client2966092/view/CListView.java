/*
 * A paged content list screen. setup builds the list through the overridable createList, adds it
 * above a "loading more" footer and starts a thread running run. run loads the current page
 * through ApiClient and posts showPage to the view's thread, which either replaces or appends the
 * rows, or shows an error. Scroll events go to a ListScrollListener, which works through the
 * static getters, setRefresh, nextPage and getLoader to ask for later pages. page, loading and
 * refresh are shared between the worker thread and the view's thread.
 */
package cn.ralrotra.client2966092.view;

import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.component.ModulePageLayout;
import unnamed.ActionItem;
import unnamed.AlertHelper;
import unnamed.ApiClient;
import unnamed.ContentItem;
import unnamed.ContentList;
import unnamed.ContentOpenListener;
import unnamed.ListScrollListener;
import unnamed.ModuleConfig;
import unnamed.ResponseNode;
import unnamed.ScrollListener;
import unnamed.TextImageAdapter;

/**
 * A content list screen (action 1002): the pages of the list at the action's moduleUrl, the next
 * one loaded when the last row shows.
 */
public class CListView extends ModulePageLayout implements AbsListView.OnScrollListener, Runnable {
	/**
	 * Protected so that subclasses such as the grid can build on it.
	 */
	protected ActionItem action;
	/**
	 * Shared with the adapter; it changes only in showPage, on the view's thread.
	 */
	protected final ArrayList<ContentItem> items = new ArrayList<ContentItem>();
	/**
	 * Must be assigned by createList, because showPage notifies it.
	 */
	protected BaseAdapter adapter;
	private TextView footer;
	private ScrollListener scrollListener;
	/**
	 * run loads this page number; nextPage adds one to it.
	 */
	private int page = 1;
	private int pageCount;
	/**
	 * -1 until setLastPosition stores a position.
	 */
	private int lastPosition = -1;
	private boolean loading;
	/**
	 * Starts true: the first successful load replaces the rows, which are empty anyway.
	 */
	private boolean refresh = true;

	public CListView(BaseActivity activity) {
		super(activity);
	}

	public void setup(ActionItem action) {
		this.action = action;
		// action is set first, so createList and its adapter can already use it.
		AbsListView list = createList();
		// Created before registering this as the scroll listener, because AbsListView can call
		// onScroll right away, and onScroll forwards to this field.
		scrollListener = new ListScrollListener(this);
		list.setOnScrollListener(this);
		// Height 0 with weight 1 lets the list take all the height the footer leaves.
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		footer = new TextView(getContext());
		footer.setText(R.string.loading_more);
		addView(footer);
		// The first load runs off the view's thread.
		new Thread(this).start();
	}

	/** The list widget with its adapter over items. */
	protected AbsListView createList() {
		// A default config whose only change is iconSize 1.
		ModuleConfig config = new ModuleConfig(new ResponseNode("Module"));
		config.iconSize = 1;
		adapter = new TextImageAdapter(this, getContext(), items, config);
		ListView list = new ListView(getContext());
		list.setAdapter(adapter);
		list.setOnItemClickListener(new ContentOpenListener(activity, null));
		return list;
	}

	/** Loads the current page (worker thread) and shows it. */
	@Override
	public void run() {
		// Set on the worker thread; only showPage clears it again.
		loading = true;
		ContentList list = null;
		// Any exception is logged and leaves list null, which showPage reports as load_fail.
		try {
			list = ApiClient.loadContentList(getContext(), action.moduleUrl, action.actionParam, page);
		} catch (Exception e) {
			ApiClient.logError("CListView", "list not loaded", e);
		}
		// A final copy, so the posted Runnable can read it.
		final ContentList loaded = list;
		post(new Runnable() {
			@Override
			public void run() {
				showPage(loaded);
			}
		});
	}

	private void showPage(ContentList list) {
		if (list == null) {
			AlertHelper.showMessage(activity, activity.getString(R.string.load_fail), null);
		} else if (!list.status.success) {
			AlertHelper.showMessage(activity, list.status.message, list.status);
		} else {
			// With refresh false, page 2's 20 rows join page 1's 20 for 40; with refresh true,
			// only the new 20 remain.
			if (refresh) {
				items.clear();
			}
			items.addAll(list.items);
			// The total page count reported by the server, read by the scroll logic through
			// getPageCount.
			pageCount = list.pageInfo.pageCount;
			adapter.notifyDataSetChanged();
		}
		// Runs on every outcome, including failure, so loading is always cleared and a new load
		// can start.
		footer.setVisibility(View.GONE);
		loading = false;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
		// All scroll events go to the helper; this class does no paging itself.
		scrollListener.onScroll(firstVisible, visibleCount, totalCount);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
	}

	public static int getLastPosition(CListView view) {
		return view.lastPosition;
	}

	public static void setLastPosition(CListView view, int position) {
		view.lastPosition = position;
	}

	public static int getPage(CListView view) {
		return view.page;
	}

	public static int getPageCount(CListView view) {
		return view.pageCount;
	}

	public static boolean isLoading(CListView view) {
		return view.loading;
	}

	/** Whether the next load replaces the rows rather than adding to them. */
	public static void setRefresh(CListView view, boolean refresh) {
		view.refresh = refresh;
	}

	public static void nextPage(CListView view) {
		view.page++;
	}

	public static View getFooterView(CListView view) {
		return view.footer;
	}

	/**
	 * The view itself is the Runnable that loads the current page.
	 */
	public static Runnable getLoader(CListView view) {
		return view;
	}
}
