package cn.ralrotra.client2966092.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import java.util.Stack;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import unnamed.ActionItem;
import unnamed.ApiResult;
import unnamed.ContentActionDialogListener;
import unnamed.ContentDownloadListener;
import unnamed.ContentInfo;
import unnamed.ContentMenuBinder;
import unnamed.ContentPageLoader;
import unnamed.ContentTouchListener;
import unnamed.DialogShowRunnable;
import unnamed.HistoryEntry;
import unnamed.LoadingDialog;
import unnamed.MenuOpenBrowserListener;
import unnamed.TextSizeMenuListener;

/**
 * A content page: the server's HTML in a web view whose links load other pages, run the page's
 * actions or open web pages; a link bar (back, forward, refresh, menu) that a touch on the page
 * folds into two floating buttons.
 */
public class ContentShowView extends RelativeLayout implements View.OnClickListener {
	public BaseActivity context;
	public ActionItem actionItem;
	public WebView webView;
	public View toolbar, menu, goback;
	public ImageView forward;
	public float x1, x2;
	public final Runnable loadContent = new ContentPageLoader(this);
	public boolean loading;
	public int screenwidth;
	public int CurrentPage = 1;
	public StringBuilder webcontent = new StringBuilder();
	public SharedPreferences preferences;
	public boolean NightMode;
	public ContentInfo contentshowInfo;
	public String url = "";
	public String NavID = "";
	/** "1" asks the server for a fresh page, for one request. */
	public String Refresh = "0";
	public Dialog progressDialog;
	public final Handler mHandler = new Handler();
	public final Stack<HistoryEntry> historyback = new Stack<HistoryEntry>();
	public final Stack<HistoryEntry> historyforward = new Stack<HistoryEntry>();
	public boolean IsOrgURL;
	/** The web address of the page's original; "" when it has none. */
	public String OrgURL = "";
	public Menu mMenu;
	public AlertDialog dialog;

	public ContentShowView(Context context) {
		super(context);
	}

	/** Shows the action's content page and loads it. */
	public void setup(BaseActivity activity, ActionItem item) {
		context = activity;
		actionItem = item;
		screenwidth = activity.screenWidth;
		preferences = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		inflate(activity, R.layout.web_view, this);
		webView = (WebView) findViewById(R.id.web_view);
		toolbar = findViewById(R.id.web_toolbar);
		menu = findViewById(R.id.web_menu);
		goback = findViewById(R.id.web_goback);
		forward = (ImageView) findViewById(R.id.web_forward);
		webView.setOnTouchListener(new ContentTouchListener(this, item));
		webView.setDownloadListener(new ContentDownloadListener(this));
		for (int id : new int[] { R.id.web_back, R.id.web_forward, R.id.web_refresh, R.id.web_more, R.id.web_menu, R.id.web_goback }) {
			findViewById(id).setOnClickListener(this);
		}
		progressDialog = LoadingDialog.create(activity);
		progressDialog.show();
		new Thread(loadContent).start();
	}

	/** The page's HTML in the text size chosen in the menu, dark when in night mode. */
	public String getHtml() {
		int size = context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("txtSize", android.R.style.TextAppearance_Small);
		String font = size == android.R.style.TextAppearance_Small ? "small"
				: size == android.R.style.TextAppearance_Medium ? "medium" : "large";
		return "<html><head><style>body{font-size:" + font + (NightMode ? ";background:#000;color:#ccc" : "")
				+ "}</style></head><body>" + webcontent + "</body></html>";
	}

	/** The menu: open in the browser (when the page has an original) and the text size. */
	public void reloadMenu(boolean hasOrgUrl) {
		mMenu.clear();
		if (hasOrgUrl) {
			mMenu.add(0, 1, 0, R.string.open_in_browser).setOnMenuItemClickListener(new MenuOpenBrowserListener(this));
		}
		mMenu.add(0, 2, 0, R.string.select_textsize).setOnMenuItemClickListener(new TextSizeMenuListener(this));
	}

	/** Offers the failed answer's actions, then Retry (unless hidden), then Cancel; from any thread. */
	public void GetActionDialog(BaseActivity activity, ApiResult result) {
		int count = result.actionItems.size();
		CharSequence[] items = new CharSequence[count + (result.hideRetry ? 1 : 2)];
		for (int i = 0; i < count; i++) {
			items[i] = result.actionItems.get(i).title;
		}
		if (!result.hideRetry) {
			items[count] = activity.getString(R.string.retry);
		}
		items[items.length - 1] = activity.getString(R.string.button_cancel);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(result.message)
				.setItems(items, new ContentActionDialogListener(this, result, activity, items));
		mHandler.post(new DialogShowRunnable(this, builder));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.web_back || id == R.id.web_goback) {
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				context.finish();
			}
		} else if (id == R.id.web_forward) {
			if (webView.canGoForward()) {
				webView.goForward();
			}
		} else if (id == R.id.web_refresh) {
			Refresh = "1";
			progressDialog.show();
			new Thread(loadContent).start();
		} else if (id == R.id.web_more) {
			PopupMenu popup = new PopupMenu(context, v);
			new ContentMenuBinder(this).bindMenu(popup.getMenu());
			popup.show();
		} else {
			toolbar.setVisibility(View.VISIBLE);
			menu.setVisibility(View.GONE);
			goback.setVisibility(View.GONE);
		}
	}
}
