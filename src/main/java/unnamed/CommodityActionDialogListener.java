/*
 * Maps the index picked in the commodity page's action dialog onto the page result: any index
 * below the action-item count opens that item through Navigator, and the rest fall to retry or
 * cancel.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2966092.view.CommodityDetailPageView;

public final class CommodityActionDialogListener implements DialogInterface.OnClickListener {

	private CommodityDetailPageView view;
	private ApiResult actionInfo;
	private Context context;
	private CharSequence[] items;

	public CommodityActionDialogListener(

			CommodityDetailPageView pageView, ApiResult actionInfo,
			Context context, CharSequence[] items) {
		this.view = pageView;
		this.actionInfo = actionInfo;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		if (which < actionInfo.actionItems.size()) {// 点击普通菜单项
			ActionItem item = actionInfo.actionItems.get(which);
			Navigator.open(context, item, null);
		} else if (which == actionInfo.actionItems.size() && !actionInfo.hideRetry) {// 点击重试
			// The index equal to the item count, e.g. 3 with three items, means retry only when
			// hideRetry is false, and the load runs on a new thread; other indexes do nothing.
			new Thread(CommodityDetailPageView.getLoadRunnable(view)).start();
		} else {// 点击取消
		}
		
	}
}
