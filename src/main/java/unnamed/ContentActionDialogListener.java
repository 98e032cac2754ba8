/*
 * Maps an action-dialog choice for a content view onto the result: an index below the action-item
 * count opens that item, the next index reruns the view's content load on a new thread unless
 * retry is hidden, and any other index does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2966092.view.ContentShowView;

public final class ContentActionDialogListener implements DialogInterface.OnClickListener {

	private ContentShowView view;
	private ApiResult actionInfo;
	private Context context;
	private CharSequence[] items;

	public ContentActionDialogListener(ContentShowView view,
			ApiResult actionInfo, Context context, CharSequence[] items) {
		this.view = view;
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
			new Thread(this.view.loadContent).start();
		} else {// 点击取消
		}
	}
}
