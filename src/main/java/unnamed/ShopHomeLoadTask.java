/*
 * Loads a shop home index in the background and then shows it. The constructor shows a loading
 * dialog at once. doInBackground requests the index and keeps it in result, which onPostExecute
 * reads. Mode 0 starts a BaseActivity carrying the index and the action's fields, and mode 1
 * starts it for a result; a negative mode adds a shop home view to the given layout. Failures show
 * an alert, and the dialog is dismissed at the end.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.component.LayoutRelative;
import cn.ralrotra.client2966092.view.WeShopShopHomeView;

public final class ShopHomeLoadTask extends AsyncTask {
	private Intent intent;
	/**
	 * Set by the background request and read in onPostExecute. It stays null when the request
	 * throws.
	 */
	private ShopHomeIndex result;
	private Context context;
	private ActionItem actionItem;
	/**
	 * Mode 0 starts an activity, mode 1 starts it for a result with request code 60234, and a
	 * negative mode embeds the view.
	 */
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog dialog;

	@Override
	protected final Object doInBackground(Object[] params) {
		return requestShopHome();
	}

	@Override
	protected final void onPostExecute(Object o) {
		if (result != null) {
			if (result.status.success) {
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ShopHomeIndex", result);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					if (!actionItem.keepHistory) {
						// The opened screen leaves no back-stack entry unless the action keeps history.
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity) context).startActivityForResult(intent, 60234);
					}
				} else {
					// A negative mode embeds the shop home into the given layout instead of opening an activity.
					WeShopShopHomeView view = new WeShopShopHomeView(context);
					view.setLayoutParams(layoutParams);
					// On this branch the context must be a BaseActivity, and the layout and its
					// parameters must not be null.
					view.setup((BaseActivity) context, actionItem, result);
					layout.addView(view);
				}
			} else {
				AlertHelper.showMessage((Activity) context, result.status.message, result.status);
			}
		} else {
			// A null result means the request threw, so a general load-failure alert is shown.
			AlertHelper.showMessage((Activity) context, context.getString(R.string.alert_load_data_fail), null);
		}
		// The dialog is dismissed here for every outcome. After a thrown request, this is its
		// second dismiss.
		dialog.dismiss();
		super.onPostExecute(o);
	}

	public ShopHomeLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;

		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	/**
	 * Loads the shop home index from the server.
	 *
	 * @return The loaded shop home index, or null if the request failed.
	 */
	private ShopHomeIndex requestShopHome() {
		try {
			Context ctx = context;
			String url = UrlBuilder.getBaseUrl(ctx, "") + "/weshop/shop/wsindex." + UrlBuilder.pageExtension + "?" + actionItem.actionParam + UrlBuilder.getCommonParams(ctx);
			result = new ShopHomeIndex(HttpClient.request(ctx, url, 0, true, false));
		} catch (Exception ex) {
			ex.printStackTrace();
			dialog.dismiss();
		}
		return result;
	}
}
