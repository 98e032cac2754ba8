/*
 * Handles an approval request the server rejected: it dismisses the comment list's progress dialog
 * and shows the result's message as a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2966092.view.WeShopCommentListView;

final class ApprovalFailureRunnable implements Runnable {
	private ApprovalRequestRunnable parent;
	private ApiResult result;
	
	ApprovalFailureRunnable(ApprovalRequestRunnable aParent, ApiResult aResult) {
		parent = aParent;
		result = aResult;
	}
	
	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(parent.parent.adapter.view).dismiss();
		Toast.makeText(parent.parent.adapter.view.getContext(), result.message, Toast.LENGTH_SHORT).show();
	}
}
