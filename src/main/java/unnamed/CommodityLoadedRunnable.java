/*
 * Runs after a load. A successful answer binds the item into the page; otherwise a dialog lists
 * the answer's actions, then Retry unless hidden, then Cancel, and hands the choice and the same
 * labels to the action listener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.CommodityDetailPageView;

/**
 * Shows a reloaded item, or the failure with the answer's actions, retry (unless hidden) and
 * cancel.
 */
final class CommodityLoadedRunnable implements Runnable {
	private CommodityDetailPageView pageView;
	private WeShopItemInfo info;

	CommodityLoadedRunnable(CommodityDetailPageView pageView, WeShopItemInfo info) {
		this.pageView = pageView;
		this.info = info;
	}

	@Override
	public final void run() {
		BaseActivity activity = CommodityDetailPageView.getPageContext(pageView);
		if (info != null && info.status.success) {
			pageView.bind(activity, CommodityDetailPageView.getActionItem(pageView), info);
			return;
		}
		// With no answer, an ApiResult built from null supplies the actions and the retry flag,
		// and the title becomes the network prompt.
		ApiResult status = info != null ? info.status : new ApiResult(null);
		// The array holds the actions plus one or two slots: two actions with Retry shown give
		// four slots, with Retry at index 2 and Cancel at 3.
		CharSequence[] items = new CharSequence[status.actionItems.size() + (status.hideRetry ? 1 : 2)];
		for (int i = 0; i < status.actionItems.size(); i++) {
			items[i] = status.actionItems.get(i).title;
		}
		if (!status.hideRetry) {
			items[status.actionItems.size()] = activity.getString(R.string.retry);
		}
		items[items.length - 1] = activity.getString(android.R.string.cancel);
		new AlertDialog.Builder(activity).setTitle(info != null ? status.message : activity.getString(R.string.prompt_network))
				.setItems(items, new CommodityActionDialogListener(pageView, status, activity, items)).show();
	}
}
