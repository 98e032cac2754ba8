/*
 * Shows the message of a failed comment approval from ApprovalRunnable through the comment list
 * view's error display, using the adapter's activity.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopCommentListView;

final class ApprovalMessageRunnable implements Runnable {

	private ApprovalRunnable parent;
	private ApiResult result;
	
	ApprovalMessageRunnable(ApprovalRunnable aParent, ApiResult aResult) {
		parent = aParent;
		result = aResult;
	}
	
	@Override
	public final void run() {
		WeShopCommentListView.showError(parent.parent.adapter.view, parent.parent.adapter.activity, result.message);
	}
}
