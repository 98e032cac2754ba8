/*
 * Applied after a successful approval request: it dismisses the progress dialog, increments the
 * item's reply count, rewrites the row's count text and toasts the server's message.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.WeShopCommentListView;

final class ApprovalSuccessRunnable implements Runnable {
	private ApprovalRequestRunnable parent;
	private ApiResult result;
	
	ApprovalSuccessRunnable(ApprovalRequestRunnable aParent, ApiResult aResult) {
		parent = aParent;
		result = aResult;
	}
	
	@Override
	public final void run() {
		 WeShopCommentListView.getProgressDialog(parent.parent.adapter.view).dismiss();
		 parent.parent.item.replyCount++;
		 // Same format as the adapter's count text: label, a space, then the count, so 3 becomes
		 // 4.
		 parent.parent.viewHolder.countText.setText(parent.parent.adapter.activity.getResources().getString(R.string.weshop_item_comment_count) + " " + parent.parent.item.replyCount);
		 Toast.makeText(parent.parent.adapter.view.getContext(), result.message, Toast.LENGTH_SHORT).show();
	}
}
