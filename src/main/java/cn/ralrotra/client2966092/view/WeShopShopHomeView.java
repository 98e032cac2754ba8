/*
 * Shows a shop's title and logo, a search box with filter buttons, and a list of items, and runs
 * the item searches on background threads. search and loadNextPage set the query and paging state
 * here, then start a ShopSearchTask that is given this view. The task and the listeners read and
 * write that state, the item list, the rows and the adapter through the static accessors, and the
 * main-looper handler lets them bring work back to the UI thread. setup must run before any
 * search, because it creates the loading dialog that search shows; it ends with a search that has
 * no category, tag or keywords.
 */
package cn.ralrotra.client2966092.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.LoadingDialog;
import unnamed.SearchEditorActionListener;
import unnamed.ShopFilterClickListener;
import unnamed.ShopHomeDialogDismissListener;
import unnamed.ShopHomeIndex;
import unnamed.ShopItem;
import unnamed.ShopItemAdapter;
import unnamed.ShopNextPageListener;
import unnamed.ShopSearchBoxClickListener;
import unnamed.ShopSearchFocusTouchListener;
import unnamed.ShopSearchTask;
import unnamed.ShopSearchTouchHandler;
import unnamed.ShopSearchTouchListener;

/**
 * A shop's home: its header, the search box, the category and tag filter, and its items two to a
 * row, loaded 20 a page as the list reaches its end.
 */
public final class WeShopShopHomeView extends LinearLayout {
	private BaseActivity activity;
	private ShopHomeIndex shopInfo;
	private EditText searchEdit;
	private ShopFilterView filterView;
	private ShopItemListView itemListView;
	private ShopItemAdapter itemAdapter;
	private LoadingDialog loadingDialog;
	/**
	 * Bound to the main looper, so a Runnable posted from a search thread runs on the UI thread.
	 */
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	/**
	 * Items of every page loaded for the current search; each new search clears it before its task
	 * starts.
	 */
	private final ArrayList<ShopItem> allItems = new ArrayList<ShopItem>();
	/**
	 * The items paired two to a row for the list, as buildRows makes them; replaced whole through
	 * setRows.
	 */
	private ArrayList<ShopItem[]> rows = new ArrayList<ShopItem[]>();
	private boolean editing;
	/**
	 * search sets this and loadNextPage clears it, which tells a first page apart from a later
	 * one.
	 */
	private boolean newSearch;
	/**
	 * Set by every search; nothing in this class clears it.
	 */
	private boolean rebuildAll;
	private int startPosition;
	private int currentPage = 1;
	private int pageCount;
	private long categoryId;
	private String tag = "";
	/**
	 * Changed only through setKeywords; searches and paging use searchedKeywords instead.
	 */
	private String keywords = "";
	/**
	 * The keywords the last search ran with, reused by loadNextPage and refresh.
	 */
	private String searchedKeywords = "";

	public WeShopShopHomeView(Context context) {
		super(context);
	}

	public void setup(BaseActivity act, ActionItem action, ShopHomeIndex index) {
		activity = act;
		shopInfo = index;
		LayoutInflater.from(act).inflate(R.layout.weshop_shop_home, this);
		loadingDialog = LoadingDialog.create(act);
		((TextView) findViewById(R.id.shop_title)).setText(index.title);
		// The logo is asked for square at a sixth of the screen width; for example, a width of
		// 1080 gives 180 by 180.
		int size = (int) (act.screenWidth / 6f);
		act.imageLoader.loadImage(act, ApiClient.buildImageUrl(act, index.logoUrl, size, size), (ImageView) findViewById(R.id.shop_logo),
				act.defaultImage, size, size, null, 0);
		searchEdit = (EditText) findViewById(R.id.shop_search_edit);
		searchEdit.setOnClickListener(new ShopSearchBoxClickListener(this));
		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
		filterView = (ShopFilterView) findViewById(R.id.shop_filter);
		// The filter view is itself the click listener of the filter button.
		findViewById(R.id.shop_filter_button).setOnClickListener(filterView);
		// Adds one inflated button per shop filter to the filter view, and each click listener
		// keeps its own filter.
		for (ActionItem filter : index.filters) {
			TextView button = (TextView) LayoutInflater.from(act).inflate(R.layout.weshop_shop_filter_item, filterView, false);
			button.setText(filter.title);
			button.setOnClickListener(new ShopFilterClickListener(this, filter));
			filterView.addView(button);
		}
		findViewById(R.id.shop_home_header).setOnTouchListener(new ShopSearchFocusTouchListener(this));
		itemListView = (ShopItemListView) findViewById(R.id.shop_item_list);
		itemListView.setOnTouchListener(new ShopSearchTouchListener(this));
		itemListView.setOnScrollListener(new ShopNextPageListener(this));
		act.addTouchCallback(new ShopSearchTouchHandler(this));
		search(0, "", "");
	}

	/** Starts a new search from the first page; an empty tag or keyword does not filter. */
	public void search(long category, String searchTag, String words) {
		categoryId = category;
		tag = searchTag;
		searchedKeywords = words;
		// The list, the page and both flags are reset before the thread starts, so the task sees
		// page 1 and an empty list.
		allItems.clear();
		currentPage = 1;
		newSearch = true;
		rebuildAll = true;
		loadingDialog.show();
		new Thread(new ShopSearchTask(this, category, searchTag, words)).start();
	}

	/** Loads the page after the current one of the last search. */
	public static void loadNextPage(WeShopShopHomeView v) {
		v.newSearch = false;
		// The page goes up on the view before the task starts, and the task gets the query of the
		// last search, not the text now in the box; for example, after page 1 this loads page 2
		// with the same category, tag and keywords.
		v.currentPage++;
		v.loadingDialog.show();
		new Thread(new ShopSearchTask(v, v.categoryId, v.tag, v.searchedKeywords)).start();
	}

	/** Pairs the items, two to a list row. */
	public static ArrayList<ShopItem[]> buildRows(WeShopShopHomeView v, ArrayList<ShopItem> items) {
		ArrayList<ShopItem[]> pairs = new ArrayList<ShopItem[]>();
		// Steps by two, so an odd count leaves null in the second slot of the last row; for
		// example, 5 items give 3 rows, and the last is {item 4, null}.
		for (int i = 0; i < items.size(); i += 2) {
			pairs.add(new ShopItem[] { items.get(i), i + 1 < items.size() ? items.get(i + 1) : null });
		}
		return pairs;
	}

	/** Runs the last search again from its first page. */
	public static void refresh(WeShopShopHomeView v) {
		// Reuses the stored category, tag and searched keywords, so the list starts again at page
		// 1 and is cleared.
		v.search(v.categoryId, v.tag, v.searchedKeywords);
	}

	public static void showMessage(WeShopShopHomeView v, BaseActivity act, String message) {
		// The OK button's listener is given this view, so closing the message can act on the shop
		// home.
		new AlertDialog.Builder(act).setMessage(message).setPositiveButton(android.R.string.ok, new ShopHomeDialogDismissListener(v)).show();
	}

	public static BaseActivity getActivity(WeShopShopHomeView v) {
		return v.activity;
	}

	public static EditText getSearchEdit(WeShopShopHomeView v) {
		return v.searchEdit;
	}

	public static boolean isEditing(WeShopShopHomeView v) {
		return v.editing;
	}

	public static void setEditing(WeShopShopHomeView v, boolean value) {
		v.editing = value;
	}

	public static ShopFilterView getFilterView(WeShopShopHomeView v) {
		return v.filterView;
	}

	public static boolean isNewSearch(WeShopShopHomeView v) {
		return v.newSearch;
	}

	public static void setNewSearch(WeShopShopHomeView v, boolean value) {
		v.newSearch = value;
	}

	public static void setStartPosition(WeShopShopHomeView v, int position) {
		v.startPosition = position;
	}

	public static String getKeywords(WeShopShopHomeView v) {
		return v.keywords;
	}

	public static void setKeywords(WeShopShopHomeView v, String value) {
		v.keywords = value;
	}

	public static long getCategoryId(WeShopShopHomeView v) {
		return v.categoryId;
	}

	public static ShopHomeIndex getShopInfo(WeShopShopHomeView v) {
		return v.shopInfo;
	}

	public static int getCurrentPage(WeShopShopHomeView v) {
		return v.currentPage;
	}

	public static void setCurrentPage(WeShopShopHomeView v, int page) {
		v.currentPage = page;
	}

	public static int getPageCount(WeShopShopHomeView v) {
		return v.pageCount;
	}

	public static void setPageCount(WeShopShopHomeView v, int count) {
		v.pageCount = count;
	}

	public static ArrayList<ShopItem> getAllItems(WeShopShopHomeView v) {
		return v.allItems;
	}

	public static boolean isRebuildAll(WeShopShopHomeView v) {
		return v.rebuildAll;
	}

	public static void setRebuildAll(WeShopShopHomeView v, boolean value) {
		v.rebuildAll = value;
	}

	public static ArrayList<ShopItem[]> getRows(WeShopShopHomeView v) {
		return v.rows;
	}

	public static void setRows(WeShopShopHomeView v, ArrayList<ShopItem[]> value) {
		v.rows = value;
	}

	public static ShopItemListView getItemListView(WeShopShopHomeView v) {
		return v.itemListView;
	}

	public static Handler getUiHandler(WeShopShopHomeView v) {
		return v.uiHandler;
	}

	public static ShopItemAdapter getItemAdapter(WeShopShopHomeView v) {
		return v.itemAdapter;
	}

	public static void setItemAdapter(WeShopShopHomeView v, ShopItemAdapter adapter) {
		v.itemAdapter = adapter;
	}

	public static LoadingDialog getLoadingDialog(WeShopShopHomeView v) {
		return v.loadingDialog;
	}
}
