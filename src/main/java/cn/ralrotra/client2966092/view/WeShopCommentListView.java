/*
 * Shows the comments of a shop or an item page by page, with like, reload and posting. setup
 * inflates the layout, builds the adapter over the shared comments list, wires the scroll and
 * button listeners and starts loading page 1 on a new thread. Loads, likes and posts each run on
 * their own thread. Results come back through bindPage and onPageLoaded, and onPageLoaded posts
 * the list update to the main looper. The static accessors share the paging state, reply targets
 * and views with those runnable and listener classes.
 */
package cn.ralrotra.client2966092.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.MyApplication;
import cn.ralrotra.client2966092.R;
import unnamed.ActionItem;
import unnamed.CommentButtonListener;
import unnamed.CommentDialogDismissListener;
import unnamed.CommentItem;
import unnamed.CommentListAdapter;
import unnamed.CommentPage;
import unnamed.CommentPagingListener;
import unnamed.CommentLikeTask;
import unnamed.ListDataSource;
import unnamed.PostCommentRunnable;
import unnamed.LoadingDialog;
import unnamed.RefreshCommentsRunnable;
import unnamed.ReloadCommentsRunnable;
import unnamed.AppendCommentsRunnable;

/**
 * The comments of a shop (action 222) or an item (1500), whose params name both ("&ItemID=..&ShopID=.."):
 * pages load as the list reaches its end; reload, like, and post a comment or a reply.
 */
public final class WeShopCommentListView extends LinearLayout implements ListDataSource {
	private BaseActivity activity;
	private ActionItem requestParams;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ArrayList<CommentItem> comments = new ArrayList<CommentItem>();
	private CommentPage lastPage;
	/**
	 * The page the next load requests, starting at 1; loadMore raises it before each load and
	 * reload sets it back to 1.
	 */
	private int page = 1;
	/**
	 * Taken from the last successful page, and 0 until one arrives.
	 */
	private int totalPages;
	private CommentListAdapter commentAdapter;
	private CommentList listView;
	private EditText inputView;
	private ImageView likeIcon;
	private Dialog progressDialog;
	/**
	 * Volatile, so a change made through setLoading on one thread is seen by loadMore and reload
	 * on another.
	 */
	private volatile boolean loading;
	private boolean liked;
	/**
	 * These three reply fields are set and read only through the accessors below.
	 */
	private String replyPrefix;
	private long replyCommentId;
	private long parentCommentId;

	public WeShopCommentListView(Context context) {
		super(context);
	}

	/**
	 * Must run before any other method, because it sets the views, adapter and dialog those
	 * methods use.
	 */
	public void setup(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		requestParams = item;
		LayoutInflater.from(activity).inflate(R.layout.weshop_comment_list, this);
		listView = (CommentList) findViewById(R.id.comment_list);
		inputView = (EditText) findViewById(R.id.comment_input);
		likeIcon = (ImageView) findViewById(R.id.comment_like);
		progressDialog = LoadingDialog.create(activity);
		// The view passes itself twice: once as the owner and once as the ListDataSource.
		commentAdapter = new CommentListAdapter(this, activity, this, comments);
		listView.setAdapter(commentAdapter);
		listView.setOnScrollListener(new CommentPagingListener(this));
		likeIcon.setOnClickListener(new CommentButtonListener(this, R.id.comment_like));
		findViewById(R.id.comment_reload).setOnClickListener(new CommentButtonListener(this, R.id.comment_reload));
		findViewById(R.id.comment_send).setOnClickListener(new CommentButtonListener(this, R.id.comment_send));
		// Set before the first load starts, so reaching the end of the list cannot start a second
		// load of the same page.
		loading = true;
		new Thread(new RefreshCommentsRunnable(this)).start();
	}

	/** The next page, when the list shows its last row. */
	public static void loadMore(WeShopCommentListView v) {
		// Skips while a load runs or once the list reports its last page. Otherwise the page
		// number rises before the thread starts, so the runnable reads the new page.
		if (!v.loading && !v.listView.isLastPage) {
			v.loading = true;
			v.page++;
			new Thread(new RefreshCommentsRunnable(v)).start();
		}
	}

	/** Page 1 again, replacing the list. */
	public static void reload(WeShopCommentListView v) {
		// Does nothing while a load runs; setting page 1 makes isRefreshing true for this reload.
		if (!v.loading) {
			v.page = 1;
			new Thread(new ReloadCommentsRunnable(v)).start();
		}
	}

	public static void like(WeShopCommentListView v) {
		// The progress dialog appears before the like request starts.
		v.progressDialog.show();
		new Thread(new CommentLikeTask(v)).start();
	}

	public static void send(WeShopCommentListView v) {
		new Thread(new PostCommentRunnable(v)).start();
	}

	public static void onPageLoaded(WeShopCommentListView v) {
		v.handler.post(new AppendCommentsRunnable(v));
	}

	/** Keeps the loaded page; a good one also gives the page count. */
	public static void bindPage(WeShopCommentListView v, CommentPage page) {
		v.lastPage = page;
		// A failed page is still kept in lastPage, but the page count stays as it was.
		if (page.status.success) {
			v.totalPages = page.paging.pageCount;
		}
	}

	public static void showError(WeShopCommentListView v, Context context, String message) {
		// The OK button's listener also gets this view.
		new AlertDialog.Builder(context).setTitle(R.string.mobile_application_dialogtitle).setMessage(message)
				.setPositiveButton(android.R.string.ok, new CommentDialogDismissListener(v)).show();
	}

	/** A load of page 1 replaces the list. */
	public static boolean isRefreshing(WeShopCommentListView v) {
		return v.page == 1;
	}

	public static BaseActivity getContext(WeShopCommentListView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopCommentListView v) {
		return v.handler;
	}

	public static ActionItem getRequestParams(WeShopCommentListView v) {
		return v.requestParams;
	}

	public static ArrayList<CommentItem> getComments(WeShopCommentListView v) {
		return v.comments;
	}

	public static CommentPage getLastPage(WeShopCommentListView v) {
		return v.lastPage;
	}

	public static int getPage(WeShopCommentListView v) {
		return v.page;
	}

	public static int getTotalPages(WeShopCommentListView v) {
		return v.totalPages;
	}

	public static CommentListAdapter getCommentAdapter(WeShopCommentListView v) {
		return v.commentAdapter;
	}

	public static void setCommentAdapter(WeShopCommentListView v, CommentListAdapter adapter) {
		v.commentAdapter = adapter;
	}

	/**
	 * Returns the view itself, which implements ListDataSource.
	 */
	public static ListDataSource getDataSource(WeShopCommentListView v) {
		return v;
	}

	public static CommentList getListView(WeShopCommentListView v) {
		return v.listView;
	}

	public static void setLoading(WeShopCommentListView v, boolean loading) {
		v.loading = loading;
	}

	public static Dialog getProgressDialog(WeShopCommentListView v) {
		return v.progressDialog;
	}

	public static boolean isLiked(WeShopCommentListView v) {
		return v.liked;
	}

	public static void setLiked(WeShopCommentListView v, boolean liked) {
		v.liked = liked;
	}

	public static ImageView getLikeIcon(WeShopCommentListView v) {
		return v.likeIcon;
	}

	public static EditText getInputView(WeShopCommentListView v) {
		return v.inputView;
	}

	public static InputMethodManager getInputMethodManager(WeShopCommentListView v) {
		// Looked up from the activity on each call.
		return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static String getReplyPrefix(WeShopCommentListView v) {
		return v.replyPrefix;
	}

	public static void setReplyPrefix(WeShopCommentListView v, String prefix) {
		v.replyPrefix = prefix;
	}

	public static long getReplyCommentId(WeShopCommentListView v) {
		return v.replyCommentId;
	}

	public static void setReplyCommentId(WeShopCommentListView v, long id) {
		v.replyCommentId = id;
	}

	public static long getParentCommentId(WeShopCommentListView v) {
		return v.parentCommentId;
	}

	public static void setParentCommentId(WeShopCommentListView v, long id) {
		v.parentCommentId = id;
	}

	public static long getUserId(WeShopCommentListView v) {
		return v.activity.session.userId;
	}

	/** 1 for a shop user (logged in by phone), else 0. */
	public static int getUserType(WeShopCommentListView v) {
		return MyApplication.weshopLoggedIn ? 1 : 0;
	}

	/** The comment list; it knows when its last page is shown. */
	public static final class CommentList extends ListView {
		/**
		 * Public and not set in this class; loadMore reads it to stop paging.
		 */
		public boolean isLastPage;

		public CommentList(Context context, AttributeSet attrs) {
			super(context, attrs);
		}
	}
}
