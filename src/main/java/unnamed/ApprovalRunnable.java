/*
 * Background task behind an approve click: it approves the item's comment through ApiClient, then
 * posts ApprovalMessageRunnable on failure or CommentFadeOutRunnable on success.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopCommentListView;

final class ApprovalRunnable implements Runnable {

	final ApproveClickListener parent;
	
	ApprovalRunnable(ApproveClickListener aParent) {
		super();
		this.parent = aParent;
	}

	@Override
	public final void run() {
		try {
			ApiResult result = ApiClient.approveComment(parent.adapter.activity, parent.item.commentId);
			if (result.success == false) {
				WeShopCommentListView.getHandler(parent.adapter.view).post(new ApprovalMessageRunnable(this, result));
			}
			else {
				WeShopCommentListView.getHandler(parent.adapter.view).post(new CommentFadeOutRunnable(this));	
			}
		}
		catch (Exception ex) {				
			ex.printStackTrace();
		}	}

}
