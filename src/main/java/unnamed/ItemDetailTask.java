/*
 * Loads one shop item's details in the background, then opens them in BaseActivity or places them
 * in a given container. The constructor shows a loading dialog at once. doInBackground builds the
 * WsItemDetails URL from actionItem.sourceId, fetches it and stores a WeShopItemInfo in the
 * itemInfo field. onPostExecute runs on the UI thread and reads that field rather than the passed
 * result. A failure status or a null itemInfo shows an alert, and the dialog is dismissed after
 * each branch.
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
import cn.ralrotra.client2966092.view.WeShopDetailPageView;

public final class ItemDetailTask extends AsyncTask {
	private Context context;
	private WeShopItemInfo itemInfo;
	private ActionItem actionItem;
	private InnerItem innerItem;
	private int launchMode;
	private Intent intent;
	private RelativeLayout.LayoutParams layoutParams;
	private LayoutRelative container;
	private LoadingDialog progressDialog;

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadItemDetails();
	}

	@Override
	protected final void onPostExecute(Object result) {
		// itemInfo stays null when the request or parsing threw, and that case is reported as a
		// network problem.
		if (itemInfo != null) {
			if (itemInfo.status.success) {
				// a negative launch mode shows the details inside the given container
				if (launchMode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("WeShopItemInfo", itemInfo);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory, the detail activity is left out of the back stack once
					// the user leaves it.
					if (!actionItem.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					// A launch mode above 1 builds the intent but starts nothing.
					if (launchMode == 0) {
						context.startActivity(intent);
					} else if (launchMode == 1) {
						((Activity) context).startActivityForResult(intent,
								60234);
					}
				} else {
					// This path casts context to BaseActivity and needs the container and
					// layoutParams given to the constructor.
					WeShopDetailPageView detailPageView = new WeShopDetailPageView(
							context);
					detailPageView.setLayoutParams(layoutParams);
					detailPageView.bind((BaseActivity) context, actionItem,
							itemInfo);
					container.addView(detailPageView);
				}
			} else {
				AlertHelper.showMessage((Activity) context, itemInfo.status.message,
						itemInfo.status);
			}
		} else {
			AlertHelper.showMessage((Activity) context,
					context.getString(R.string.prompt_network), null);
		}
		progressDialog.dismiss();
		super.onPostExecute(result);
	}

	public ItemDetailTask(Context context, ActionItem actionItem,
			int launchMode, InnerItem innerItem,
			LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.launchMode = launchMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	private WeShopItemInfo loadItemDetails() {
		try {
			Context ctx = context;
			// sourceId must be a decimal number; for example "1234" gives itemId 1234. Anything
			// else makes parseLong throw, the exception is caught and itemInfo stays null.
			long itemId = Long.parseLong(actionItem.sourceId);
			String url = UrlBuilder.getBaseUrl(ctx, "") + "/weshop/item/WsItemDetails." + UrlBuilder.pageExtension
					+ "?itemId=" + itemId + UrlBuilder.getCommonParams(ctx);
			itemInfo = new WeShopItemInfo(HttpClient.request(ctx, url, 0,
					true, false));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return itemInfo;
	}
}
