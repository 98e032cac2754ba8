/*
 * Shows the exception message from a failed comment refresh through the view's error display; the
 * refresh task has already cleared the loading flag.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopCommentListView;

final class RefreshErrorRunnable implements Runnable {

	private RefreshCommentsRunnable parent;
	private Exception exception;
	
	RefreshErrorRunnable(RefreshCommentsRunnable aParent, Exception aException) {
		parent = aParent;
		exception = aException;
	}
	
	@Override
	public final void run() {
		WeShopCommentListView.showError(parent.view, WeShopCommentListView.getContext(parent.view), exception.getMessage());
	}
}
