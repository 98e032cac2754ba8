package unnamed;

import cn.ralrotra.client2966092.view.WeShopCommentListView;

/**
 * Posts the comment typed in the input view
 *
 */
public final class PostCommentRunnable implements Runnable {
	final WeShopCommentListView view;

	public PostCommentRunnable(WeShopCommentListView aView) {
		view = aView;
	}
	
	@Override
	public final void run() {
		try {
        	// Splits on "&" and then on "="; for "a&b=5&c=9" the item id is 5 and the shop id is
        	// 9. A missing pair or a non-numeric value throws, and the error is shown.
        	String[] params = WeShopCommentListView.getRequestParams(view).actionParam.split("&");
        	long itemId = Long.parseLong(params[1].split("=")[1]);
        	long shopId = Long.parseLong(params[2].split("=")[1]);
        	
        	// If the reply prefix is lost, we reset the reply ids
        	if (WeShopCommentListView.getReplyPrefix(view) == null || WeShopCommentListView.getInputView(view).getText().toString().indexOf(WeShopCommentListView.getReplyPrefix(view)) == -1) {
        		WeShopCommentListView.setReplyCommentId(view, 0L);
        		WeShopCommentListView.setParentCommentId(view, 0L);
        	}
        	CommentResult result = ApiClient.postComment(WeShopCommentListView.getContext(view), 
        			itemId, WeShopCommentListView.getInputView(view).getText().toString(), WeShopCommentListView.getUserId(view), WeShopCommentListView.getUserType(view), shopId,
        			"" + WeShopCommentListView.getReplyCommentId(view), "" + WeShopCommentListView.getParentCommentId(view));

        	// Check the result
        	if (result.status.success) {
        		// Both outcomes go through the view's handler instead of touching the UI on this
        		// thread.
        		WeShopCommentListView.getHandler(view).post(new PostCommentSuccessRunnable(this, result));
        	}
        	else {
        		WeShopCommentListView.getHandler(view).post(new PostCommentFailureRunnable(this, result));
        	}
		}
		catch (final Exception ex) {
			ex.printStackTrace();
			WeShopCommentListView.getHandler(view).post(new Runnable() {
				@Override
				public void run() {
					WeShopCommentListView.showError(view, WeShopCommentListView.getContext(view), ex.getMessage());
				}
			});
		}
	}
}
