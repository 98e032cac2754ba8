/*
 * Shows the status message of the view's last page after a refresh returned an unsuccessful page,
 * reading it from the view when this runs.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopCommentListView;

final class RefreshFailureRunnable implements Runnable {

	private RefreshCommentsRunnable parent;

	RefreshFailureRunnable(RefreshCommentsRunnable aParent) {
		parent = aParent;
	}
	
	@Override
	public final void run() {
		WeShopCommentListView.showError(parent.view, WeShopCommentListView.getContext(parent.view), WeShopCommentListView.getLastPage(parent.view).status.message);
	}
}
