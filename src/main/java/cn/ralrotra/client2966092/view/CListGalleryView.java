/*
 * A paged, swiping gallery of an action's list under a header. setup inflates the layout, wires
 * the refresh button and item clicks, creates the loading dialog and calls refresh, which shows
 * the dialog and runs the loader on a new thread. When a page arrives, onDataLoaded posts a
 * GalleryLoadTask to the handler, so the merge happens on the main thread. The page, refresh,
 * loading, data and list fields are shared between that thread and the main thread. Helper classes
 * reach them only through the static accessors.
 */
package cn.ralrotra.client2966092.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import unnamed.ActionItem;
import unnamed.AlertHelper;
import unnamed.ApiResult;
import unnamed.CListGallerySelectionListener;
import unnamed.GalleryCallback;
import unnamed.GalleryData;
import unnamed.GalleryFetchTask;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryLoadTask;
import unnamed.GalleryRefreshCallback;
import unnamed.LoadingDialog;
import unnamed.LoadingFooter;
import unnamed.LoadingItem;
import unnamed.WeiboRefreshCallback;

/**
 * A paged gallery list: a header and a swiping gallery of the items (or plain entries) of the
 * action's list; the next page loads when the last item is reached, a button reloads it.
 */
public class CListGalleryView extends LinearLayout implements View.OnClickListener {
	/**
	 * Bound to the thread that constructs the view; onDataLoaded posts page merges through it.
	 */
	public final Handler handler = new Handler();
	private BaseActivity activity;
	private ActionItem actionItem;
	private Dialog progressDialog;
	/**
	 * Run on a fresh Thread by each refresh call.
	 */
	private final Runnable loader = new GalleryFetchTask(this);
	private final GalleryRefreshCallback resumeCallback = new GalleryRefreshCallback(this);
	/**
	 * The refresh button's clicks go here (see onClick), not directly to refresh.
	 */
	private final WeiboRefreshCallback refreshCallback = new GalleryCallback(this);
	/**
	 * refresh starts true, and refresh() sets it true again each time it is called.
	 */
	private boolean loading, refresh = true, firstLoad = true;
	private GalleryData data;
	/**
	 * page starts at 1; refresh resets it to 1 and nextPage adds one.
	 */
	private int page = 1, pageCount;
	/**
	 * items and entries are the two lists nextPage chooses between: the loading marker goes into
	 * items when items holds anything, otherwise into entries.
	 */
	private final ArrayList items = new ArrayList();
	private final ArrayList entries = new ArrayList();
	private Gallery gallery;
	private TextView headerView;
	/**
	 * Starts empty; applyHeader stores a new value through setHeader and also shows it.
	 */
	private String header = "";

	public CListGalleryView(Context context) {
		super(context);
	}

	/** Shows the action's list and loads its first page. */
	public void setup(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		actionItem = item;
		// Attaches the layout to this view; it must run before any findViewById below.
		inflate(activity, R.layout.gallery_list_view, this);
		gallery = (Gallery) findViewById(R.id.gallery_list);
		headerView = (TextView) findViewById(R.id.gallery_header);
		findViewById(R.id.gallery_refresh).setOnClickListener(this);
		gallery.setOnItemClickListener(new GalleryItemClickListener(this));
		// The dialog must exist before refresh, which shows it at once.
		progressDialog = LoadingDialog.create(activity);
		// Starts the first page load as soon as the views are wired.
		refresh(this);
	}

	@Override
	public void onClick(View v) {
		refreshCallback.onRefresh();
	}

	/** Back on screen: the host gets the shown list again. */
	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		// data is still null until the first page has been stored through setData, so a window
		// shown earlier does not trigger a resume.
		if (visibility == VISIBLE && data != null) {
			resumeCallback.onResume();
		}
	}

	public void showResult(Activity activity, ApiResult result) {
		// Shows the result's message and passes the whole result along with it.
		AlertHelper.showMessage(activity, result.message, result);
	}

	public void applyHeader(String header) {
		setHeader(this, header);
		headerView.setText(header);
	}

	public static void setHeader(CListGalleryView g, String header) {
		g.header = header;
	}

	/** From the fetch thread: the page is merged in on the main thread. */
	public static void onDataLoaded(CListGalleryView g) {
		// The selection listener is set only for the first page, using the data held at that
		// moment.
		if (g.page == 1) {
			g.gallery.setOnItemSelectedListener(new CListGallerySelectionListener(g, g.data));
		}
		// The gallery is not updated here; GalleryLoadTask does that once the handler runs it on
		// its own thread.
		g.handler.post(new GalleryLoadTask(g));
	}

	/** Loads the first page again, in place of the shown ones. */
	public static void refresh(CListGalleryView g) {
		// page is reset before the thread starts, so the loader always sees page 1.
		g.page = 1;
		g.refresh = true;
		// The dialog shows on the calling thread; setup calls this on the main thread.
		g.progressDialog.show();
		new Thread(g.loader).start();
	}

	/** The next page is asked for: a loading cell ends the list until it comes. */
	public static void nextPage(CListGalleryView g) {
		// The page number rises before the marker is added, for example from 2 to 3, while the
		// rows of page 2 are still shown.
		g.page++;
		// With 10 items, a LoadingItem becomes the eleventh cell; with none, a LoadingFooter is
		// added to entries.
		if (g.items.size() > 0) {
			g.items.add(new LoadingItem());
		} else {
			g.entries.add(new LoadingFooter());
		}
		((BaseAdapter) g.gallery.getAdapter()).notifyDataSetChanged();
	}

	public static BaseActivity getActivity(CListGalleryView g) {
		return g.activity;
	}

	public static Dialog getProgressDialog(CListGalleryView g) {
		return g.progressDialog;
	}

	public static Runnable getLoader(CListGalleryView g) {
		return g.loader;
	}

	public static boolean isLoading(CListGalleryView g) {
		return g.loading;
	}

	public static void setLoading(CListGalleryView g, boolean loading) {
		g.loading = loading;
	}

	public static GalleryData getData(CListGalleryView g) {
		return g.data;
	}

	public static void setData(CListGalleryView g, GalleryData data) {
		g.data = data;
	}

	/** The list's address, as the server gave it. */
	public static String getRequestUrl(CListGalleryView g) {
		// Reads actionItem, which is null until setup has run.
		return g.actionItem.moduleUrl;
	}

	public static String getRequestParams(CListGalleryView g) {
		return g.actionItem.actionParam;
	}

	public static int getPage(CListGalleryView g) {
		return g.page;
	}

	public static int getPageCount(CListGalleryView g) {
		return g.pageCount;
	}

	public static void setPageCount(CListGalleryView g, int pageCount) {
		g.pageCount = pageCount;
	}

	public static void setFirstLoad(CListGalleryView g, boolean firstLoad) {
		g.firstLoad = firstLoad;
	}

	public static boolean isRefresh(CListGalleryView g) {
		return g.refresh;
	}

	public static void setRefresh(CListGalleryView g, boolean refresh) {
		g.refresh = refresh;
	}

	public static ArrayList getItems(CListGalleryView g) {
		return g.items;
	}

	public static ArrayList getEntries(CListGalleryView g) {
		return g.entries;
	}

	public static Gallery getGallery(CListGalleryView g) {
		return g.gallery;
	}
}
