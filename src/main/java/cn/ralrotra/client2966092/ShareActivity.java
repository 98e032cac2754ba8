/*
 * Shows a grid of four share channels, each a ShareItem with an icon, a label and a channel number
 * from 1 to 4, and leaves the sharing itself to ShareItemClickListener. The item, title and image
 * URL come from intent extras, and the user's words come from an edit text. The activity also
 * holds the item list, a main-thread handler, a loading dialog, a sending flag and the server's
 * response. Listener and worker code reach all of these through the static getters and setters.
 */
package cn.ralrotra.client2966092;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.ShareEmptyClickListener;
import unnamed.ShareItem;
import unnamed.ShareItemAdapter;
import unnamed.ShareItemClickListener;
import unnamed.ShareResponse;

/**
 * Shares an item ("ActionItem", "Title", "ImageURL") to a channel with the user's words; the server's
 * answer opens as the share form. The WeChat channels (1, 2) need WeChat installed.
 */
public class ShareActivity extends Activity {
	/**
	 * The order of the adds in onCreate sets the grid's order, so a grid position is also an index
	 * into this list.
	 */
	private final List<ShareItem> items = new ArrayList<ShareItem>();
	private final Handler handler = new Handler();
	private LoadingDialog loadingDialog;
	/**
	 * Volatile, so a value written on one thread is seen by reads on any other; it does not make a
	 * check followed by a set atomic.
	 */
	private volatile boolean sending;
	private ShareResponse shareResponse;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share);
		((TextView) findViewById(R.id.share_title)).setText(getShareTitle(this));
		// The last argument is the channel number; channels 1 and 2 are the WeChat ones.
		items.add(new ShareItem(this, R.drawable.share_wechat, getString(R.string.share_wechat), 1));
		items.add(new ShareItem(this, R.drawable.share_moments, getString(R.string.share_moments), 2));
		items.add(new ShareItem(this, R.drawable.share_weibo, getString(R.string.share_weibo), 3));
		items.add(new ShareItem(this, R.drawable.share_qzone, getString(R.string.share_qzone), 4));
		GridView grid = (GridView) findViewById(R.id.share_grid);
		grid.setAdapter(new ShareItemAdapter(this, this, items));
		grid.setOnItemClickListener(new ShareItemClickListener(this));
	}

	public static void showMessage(ShareActivity activity, Context context, String message) {
		// The dialog is built on the given context, which need not be this activity; its OK button
		// gets ShareEmptyClickListener.
		new AlertDialog.Builder(context).setTitle(R.string.mobile_application_dialogtitle).setMessage(message)
				.setPositiveButton(android.R.string.ok, new ShareEmptyClickListener(activity)).show();
	}

	public static List<ShareItem> getItems(ShareActivity activity) {
		return activity.items;
	}

	public static Handler getHandler(ShareActivity activity) {
		return activity.handler;
	}

	public static LoadingDialog getLoadingDialog(ShareActivity activity) {
		// Null until setLoadingDialog is called; onCreate does not create a dialog.
		return activity.loadingDialog;
	}

	public static void setLoadingDialog(ShareActivity activity, LoadingDialog dialog) {
		activity.loadingDialog = dialog;
	}

	public static boolean isSending(ShareActivity activity) {
		return activity.sending;
	}

	public static void setSending(ShareActivity activity, boolean sending) {
		activity.sending = sending;
	}

	public static ActionItem getActionItem(ShareActivity activity) {
		// Read from the intent on every call; the cast requires the extra, when present, to be an
		// ActionItem.
		return (ActionItem) activity.getIntent().getSerializableExtra("ActionItem");
	}

	public static String getShareTitle(ShareActivity activity) {
		String title = activity.getIntent().getStringExtra("Title");
		return title == null ? "" : title;
	}

	public static String getImageUrl(ShareActivity activity) {
		// Null when the intent has no "ImageURL" extra.
		return activity.getIntent().getStringExtra("ImageURL");
	}

	/** The user's words. */
	public static String getDescription(ShareActivity activity) {
		// Looks the view up on every call, so it only works after setContentView in onCreate.
		return ((EditText) activity.findViewById(R.id.share_description)).getText().toString();
	}

	public static ShareResponse getShareResponse(ShareActivity activity) {
		// Null until setShareResponse stores the server's answer.
		return activity.shareResponse;
	}

	public static void setShareResponse(ShareActivity activity, ShareResponse response) {
		activity.shareResponse = response;
	}
}
