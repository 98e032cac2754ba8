/*
 * Background task started by CardClickListener that sends the WsCommentApproval request for the
 * clicked comment and posts the outcome to the comment list's handler. A successful status posts
 * ApprovalSuccessRunnable, a failed one ApprovalFailureRunnable, and any exception
 * ApprovalErrorRunnable; each of the three dismisses the progress dialog shown before the thread
 * started.
 */
package unnamed;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.view.WeShopCommentListView;

final class ApprovalRequestRunnable implements Runnable {
	
	final CardClickListener parent;
	
	ApprovalRequestRunnable(CardClickListener aParent) {
		super();
		this.parent = aParent;
	}

	@Override
	public final void run() {
		try {
			BaseActivity activity = this.parent.adapter.activity;
			long commentId = parent.item.commentId;
			String url = UrlBuilder.getBaseUrl(activity, "") + "/weshop/item/WsCommentApproval." + UrlBuilder.pageExtension + "?" + "commentId=" + commentId + UrlBuilder.getCommonParams(activity);
			// Only the StatusInfo child of the response is read.
			ApiResult result = new ApiResult(HttpClient.request(activity, url, 0, true, false).getChild("StatusInfo"));
			if (result.success) {
				WeShopCommentListView.getHandler(parent.adapter.view).post(new ApprovalSuccessRunnable(this, result));	
			}
			else {
				WeShopCommentListView.getHandler(parent.adapter.view).post(new ApprovalFailureRunnable(this, result));
			}
		}
		catch (Exception ex) {				
			ex.printStackTrace();
			WeShopCommentListView.getHandler(parent.adapter.view).post(new ApprovalErrorRunnable(this));
		}
	}		
}
