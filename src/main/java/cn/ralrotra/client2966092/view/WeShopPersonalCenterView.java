/*
 * Shows a user's profile page: a follow state, a header that a downward pull moves, and one list
 * that switches between a post feed and a two-column goods grid. init wires up the views, sets the
 * follow label and starts a pulsing icon when followed, then shows the first feed page it was
 * given. Each tab keeps its own page, page count, data and adapter. The shared GoodsListView gets
 * the active tab's adapter and an allLoaded flag computed from that tab's counters. Loads run on
 * new threads behind a progress dialog, started by reaching the list's end, by opening the goods
 * tab for the first time, or by refresh.
 */
package cn.ralrotra.client2966092.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import unnamed.ActionItem;
import unnamed.DragHandleTouchListener;
import unnamed.GoodsItem;
import unnamed.GridItemAdapter;
import unnamed.ItemPair;
import unnamed.ListResult;
import unnamed.LoadingDialog;
import unnamed.OrderItemAdapter;
import unnamed.PersonalCenterListLoader;
import unnamed.PersonalCenterLoadRunnable;
import unnamed.PersonalCenterRefreshRunnable;
import unnamed.PersonalCenterResultListener;
import unnamed.UnfollowTask;
import unnamed.UserInfo;

/**
 * A user's home page (action 200009): whether the viewer follows the user (unfollow), and under
 * two tabs the user's posts or goods two to a row, paged as the list scrolls, refreshed by a pull
 * from its top.
 */
public final class WeShopPersonalCenterView extends LinearLayout {
	/**
	 * new Handler() binds to the creating thread's looper, so the view must be built on the UI
	 * thread.
	 */
	private final Handler handler = new Handler();
	private final PullState pullState = new PullState();
	private final ArrayList<GoodsItem> gridGoods = new ArrayList<GoodsItem>();
	private BaseActivity activity;
	private ActionItem actionItem;
	private Dialog progressDialog;
	private ListResult.FollowState followState;
	private TextView followButton;
	private TextView followerCountView;
	private View followIcon;
	private Animation followAnimation;
	private View header;
	private View refreshHint;
	private GoodsListView listView;
	private View emptyView;
	/**
	 * The goods paired into rows of two by toGridRows; setGridRows can replace the list.
	 */
	private ArrayList gridRows = new ArrayList();
	private GridItemAdapter gridAdapter;
	private ListResult gridResult;
	private int gridPage;
	private int gridPageCount;
	private ArrayList listItems;
	private ArrayList displayList;
	private OrderItemAdapter listAdapter;
	private ListResult listResult;
	private int listPage;
	private int listPageCount;
	private TextView feedTab;
	private TextView goodsTab;
	/**
	 * True while the goods tab is shown; it picks which adapter, counters and loader are used.
	 */
	private boolean goodsShown;
	/**
	 * Set when refresh starts and cleared only through setRefreshing.
	 */
	private boolean refreshing;
	private boolean openedDetail;

	public WeShopPersonalCenterView(Context context) {
		super(context);
	}

	/** Shows the page of the result's user with the result's posts, its first page. */
	public void init(BaseActivity activity, ActionItem actionItem, ListResult result) {
		this.activity = activity;
		this.actionItem = actionItem;
		inflate(activity, R.layout.weshop_personal_center, this);
		progressDialog = LoadingDialog.create(activity);
		header = findViewById(R.id.pc_header);
		refreshHint = findViewById(R.id.pc_hint);
		followIcon = findViewById(R.id.pc_follow_icon);
		followerCountView = (TextView) findViewById(R.id.pc_followers);
		followButton = (TextView) findViewById(R.id.pc_follow);
		listView = (GoodsListView) findViewById(R.id.pc_list);
		emptyView = findViewById(R.id.pc_empty);
		feedTab = (TextView) findViewById(R.id.pc_tab_feed);
		goodsTab = (TextView) findViewById(R.id.pc_tab_goods);
		OnClickListener tabListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Acts only when the tapped tab differs from the one shown, so tapping the current
				// tab again does nothing.
				if ((v == goodsTab) != goodsShown) {
					showTab(v == goodsTab);
				}
			}
		};
		feedTab.setOnClickListener(tabListener);
		goodsTab.setOnClickListener(tabListener);
		// Scales the follow icon from 1.0 to 1.3 about its centre over 600 ms, back and forth
		// without end.
		followAnimation = new ScaleAnimation(1f, 1.3f, 1f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		followAnimation.setDuration(600);
		followAnimation.setRepeatCount(Animation.INFINITE);
		followAnimation.setRepeatMode(Animation.REVERSE);
		followState = result.followState;
		followerCountView.setText(getResources().getString(R.string.fans) + " " + followState.followerCount);
		if (followState.followed) {
			followButton.setText(R.string.following);
			followIcon.startAnimation(followAnimation);
		} else {
			// The label is the follow string followed by the literal TA.
			followButton.setText(getResources().getString(R.string.follow) + "TA");
		}
		followButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only unfollowing is wired up here; a tap while not following does nothing.
				if (followState.followed) {
					new Thread(new UnfollowTask(WeShopPersonalCenterView.this)).start();
				}
			}
		});
		listView.setOnTouchListener(new DragHandleTouchListener(this));
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int state) {
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
				// Asks for the next page once the last row is visible (for example, first 15 plus
				// visible 5 is at least total 20), unless the tab is fully loaded or a load is
				// already running with the dialog showing. The tab's counter is raised before its
				// loader starts.
				if (total > 0 && first + visible >= total && !listView.allLoaded && !progressDialog.isShowing()) {
					if (goodsShown) {
						gridPage++;
						load(new PersonalCenterLoadRunnable(WeShopPersonalCenterView.this));
					} else {
						listPage++;
						load(new PersonalCenterListLoader(WeShopPersonalCenterView.this));
					}
				}
			}
		});
		activity.addResultListener(new PersonalCenterResultListener(this));
		// The first feed page comes with the result, so no request is made here; the goods tab
		// waits until it is shown.
		PersonalCenterListLoader.show(this, result);
	}

	private void load(Runnable loader) {
		// The dialog is shown before the thread starts, so the scroll check sees a load in
		// progress and asks for no second page.
		progressDialog.show();
		new Thread(loader).start();
	}

	/** Shows the posts or the goods; the goods load their first page when first shown. */
	private void showTab(boolean goods) {
		goodsShown = goods;
		// The shown tab gets the selected colour and the other tab the plain one.
		feedTab.setTextColor(getResources().getColor(goods ? R.color.ShopTabHeaderColor : R.color.ShopTabSelectedHeaderColor));
		goodsTab.setTextColor(getResources().getColor(goods ? R.color.ShopTabSelectedHeaderColor : R.color.ShopTabHeaderColor));
		BaseAdapter adapter = goods ? gridAdapter : listAdapter;
		listView.setAdapter(adapter);
		// For example, gridPage 3 of gridPageCount 3 marks the list complete. Before any goods
		// load both counters are 0, so the flag reads true until the first load sets them.
		listView.allLoaded = goods ? gridPage == gridPageCount : listPage == listPageCount;
		// A missing adapter counts as visible, so the list stays up while the first goods page
		// loads; an adapter with no rows switches to the empty view.
		listView.setVisibility(adapter == null || adapter.getCount() > 0 ? VISIBLE : GONE);
		emptyView.setVisibility(listView.getVisibility() == VISIBLE ? GONE : VISIBLE);
		// The goods tab loads page 1 only the first time it is shown, while its adapter is still
		// null.
		if (goods && adapter == null) {
			gridPage = 1;
			load(new PersonalCenterLoadRunnable(this));
		}
	}

	/** Loads the first page of the shown tab again, in place of its rows. */
	public static void refresh(WeShopPersonalCenterView view) {
		// The hint is hidden and refreshing is set before the load starts. Feed reloads use a
		// separate runnable from next-page loads, while goods reuse the same loader with the page
		// reset to 1.
		view.refreshHint.setVisibility(GONE);
		view.refreshing = true;
		if (view.goodsShown) {
			view.gridPage = 1;
			view.load(new PersonalCenterLoadRunnable(view));
		} else {
			view.listPage = 1;
			view.load(new PersonalCenterRefreshRunnable(view));
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// atTop is true when the first row sits at or below the list's top edge, or when the list
		// has no children. Every event is still passed on unchanged.
		pullState.track(event, listView.getFirstVisiblePosition() == 0 && (listView.getChildCount() == 0 || listView.getChildAt(0).getTop() >= 0));
		return super.dispatchTouchEvent(event);
	}

	public static void moveHeader(WeShopPersonalCenterView view, int dy) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.header.getLayoutParams();
		// dy is added to the current top margin, so a negative value moves the header up.
		params.topMargin += dy;
		view.header.setLayoutParams(params);
	}

	/** The goods in rows of two; an odd last one has no right neighbour. */
	public static ArrayList toGridRows(WeShopPersonalCenterView view, ArrayList<GoodsItem> goods) {
		ArrayList<ItemPair> rows = new ArrayList<ItemPair>();
		// Steps by two; for example, 5 goods give the rows (0,1), (2,3) and (4,null).
		for (int i = 0; i < goods.size(); i += 2) {
			ItemPair row = new ItemPair(view);
			row.leftItem = goods.get(i);
			row.rightItem = i + 1 < goods.size() ? goods.get(i + 1) : null;
			rows.add(row);
		}
		return rows;
	}

	public static BaseActivity getActivity(WeShopPersonalCenterView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopPersonalCenterView view) {
		return view.handler;
	}

	public static Dialog getProgressDialog(WeShopPersonalCenterView view) {
		return view.progressDialog;
	}

	public static ActionItem getActionItem(WeShopPersonalCenterView view) {
		return view.actionItem;
	}

	/** The user whose page this is. */
	public static UserInfo getProfile(WeShopPersonalCenterView view) {
		return view.followState.user;
	}

	public static ListResult.FollowState getFollowState(WeShopPersonalCenterView view) {
		return view.followState;
	}

	public static void setFollowState(WeShopPersonalCenterView view, ListResult.FollowState followState) {
		view.followState = followState;
	}

	public static TextView getFollowButton(WeShopPersonalCenterView view) {
		return view.followButton;
	}

	public static TextView getFollowerCountView(WeShopPersonalCenterView view) {
		return view.followerCountView;
	}

	public static View getFollowIcon(WeShopPersonalCenterView view) {
		return view.followIcon;
	}

	public static Animation getFollowAnimation(WeShopPersonalCenterView view) {
		return view.followAnimation;
	}

	/** Whether an item was opened from the page since the last return to it. */
	public static boolean hasOpenedDetail(WeShopPersonalCenterView view) {
		return view.openedDetail;
	}

	public static void setOpenedDetail(WeShopPersonalCenterView view, boolean openedDetail) {
		view.openedDetail = openedDetail;
	}

	public static PullState getPullState(WeShopPersonalCenterView view) {
		return view.pullState;
	}

	public static View getRefreshHint(WeShopPersonalCenterView view) {
		return view.refreshHint;
	}

	public static View getHeader(WeShopPersonalCenterView view) {
		return view.header;
	}

	public static int getScreenWidth(WeShopPersonalCenterView view) {
		return view.activity.screenWidth;
	}

	public static GoodsListView getListView(WeShopPersonalCenterView view) {
		return view.listView;
	}

	public static View getEmptyView(WeShopPersonalCenterView view) {
		return view.emptyView;
	}

	public static int getGridPage(WeShopPersonalCenterView view) {
		return view.gridPage;
	}

	public static void setGridPage(WeShopPersonalCenterView view, int page) {
		view.gridPage = page;
	}

	public static int getGridPageCount(WeShopPersonalCenterView view) {
		return view.gridPageCount;
	}

	public static void setGridPageCount(WeShopPersonalCenterView view, int pageCount) {
		view.gridPageCount = pageCount;
	}

	public static void setGridResult(WeShopPersonalCenterView view, ListResult result) {
		view.gridResult = result;
	}

	public static ArrayList<GoodsItem> getGridGoods(WeShopPersonalCenterView view) {
		return view.gridGoods;
	}

	public static ArrayList getGridRows(WeShopPersonalCenterView view) {
		return view.gridRows;
	}

	public static void setGridRows(WeShopPersonalCenterView view, ArrayList rows) {
		view.gridRows = rows;
	}

	public static GridItemAdapter getGridAdapter(WeShopPersonalCenterView view) {
		return view.gridAdapter;
	}

	public static void setGridAdapter(WeShopPersonalCenterView view, GridItemAdapter adapter) {
		view.gridAdapter = adapter;
	}

	public static boolean isRefreshing(WeShopPersonalCenterView view) {
		return view.refreshing;
	}

	public static void setRefreshing(WeShopPersonalCenterView view, boolean refreshing) {
		view.refreshing = refreshing;
	}

	public static int getListPage(WeShopPersonalCenterView view) {
		return view.listPage;
	}

	public static void setListPage(WeShopPersonalCenterView view, int page) {
		view.listPage = page;
	}

	public static int getListPageCount(WeShopPersonalCenterView view) {
		return view.listPageCount;
	}

	public static void setListPageCount(WeShopPersonalCenterView view, int pageCount) {
		view.listPageCount = pageCount;
	}

	public static void setListResult(WeShopPersonalCenterView view, ListResult result) {
		view.listResult = result;
	}

	public static ArrayList getListItems(WeShopPersonalCenterView view) {
		return view.listItems;
	}

	public static void setListItems(WeShopPersonalCenterView view, ArrayList items) {
		view.listItems = items;
	}

	public static ArrayList getDisplayList(WeShopPersonalCenterView view) {
		return view.displayList;
	}

	public static void setDisplayList(WeShopPersonalCenterView view, ArrayList list) {
		view.displayList = list;
	}

	/** The rows the feed shows for the posts: the posts themselves, each drawn by its type. */
	public static ArrayList buildDisplayList(WeShopPersonalCenterView view, ArrayList posts) {
		// Returns the same list, not a copy, so the feed rows and the posts are one list.
		return posts;
	}

	public static OrderItemAdapter getListAdapter(WeShopPersonalCenterView view) {
		return view.listAdapter;
	}

	public static void setListAdapter(WeShopPersonalCenterView view, OrderItemAdapter adapter) {
		view.listAdapter = adapter;
	}

	/** The page's list, which knows when its last page is loaded. */
	public static final class GoodsListView extends ListView {
		/**
		 * Set from the shown tab's counters in showTab; the scroll listener checks it before
		 * asking for another page.
		 */
		public boolean allLoaded;

		public GoodsListView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}
	}

	/** How far a touch has pulled the page down from its top (negative), for pull to refresh. */
	public static final class PullState {
		/**
		 * 0 at touch down and negative while the page is pulled down from the top. For example,
		 * startY 100 with the finger at 160 gives -60.
		 */
		public int offset;
		private float startY;

		void track(MotionEvent event, boolean atTop) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				startY = event.getY();
				offset = 0;
			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				// Only downward movement at the top counts; anywhere else it reads 0. Other
				// actions, such as UP, keep the last offset.
				offset = atTop ? Math.min(0, (int) (startY - event.getY())) : 0;
			}
		}
	}
}
