/*
 * Dismisses the comment list's progress dialog after the approval request in
 * ApprovalRequestRunnable throws an exception.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopCommentListView;

final class ApprovalErrorRunnable implements Runnable {
	private ApprovalRequestRunnable parent;
	
	ApprovalErrorRunnable(ApprovalRequestRunnable aParent) {
		parent = aParent;
	}
	
	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(parent.parent.adapter.view).dismiss();
	}
}
